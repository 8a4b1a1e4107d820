/*
 * Runs a token flow against an AuthBackend. verifyToken either uses a still-valid parsed token
 * directly or exchanges its refresh token. fetchToken looks up the account for an access token and
 * hands every detail to an AccountCallback. onTokenResponse turns a backend response into one of
 * two outcomes: a failure reported through the handler's callbacks, or another fetchToken call
 * carrying the response's tokens.
 */
package app.security.crypto;

import android.os.RemoteException;
import android.text.TextUtils;

import app.auth.CredentialInfo;
import app.checks.Checks;
import app.errors.StatusMapper;
import app.logging.LogHelper;
import app.runtime.EditorHelper;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class TokenClient {
  public final AuthBackend client;

  public TokenClient(AuthBackend config) {
    client = config;
  }

  public final void fetchToken(
      TokenData token,
      String phone,
      String password,
      Boolean securityHash,
      CredentialInfo auth,
      ResultHandler handler,
      TokenCallback callback) {
    // Both checks run before any backend call, so a null callback or handler fails before a
    // request is sent.
    Objects.requireNonNull(callback, "null reference");
    Objects.requireNonNull(handler, "null reference");
    AccountRequest request = new AccountRequest(token.accessToken);
    client.lookupAccount(request, new AccountCallback(callback, password, phone, securityHash, auth, handler, token));
  }

  public final void verifyToken(String token, TokenCallback callback) {
    Checks.checkNotEmpty(token);
    TokenData helper = TokenData.parse(token);
    // A valid token is delivered synchronously on the caller's thread. Only an invalid one causes
    // a backend refresh exchange.
    if (helper.isValid()) {
      callback.onTokenReady(helper);
      return;
    }
    String value = helper.refreshToken;
    TokenRequest req = new TokenRequest(value);
    client.exchangeToken(req, new EditorHelper(callback));
  }

  public static void requestToken(
      TokenClient processor,
      TokenData token,
      String id,
      Boolean callback,
      ResultHandler client,
      TokenCallback request) {
    // The id argument is passed in the password position, with phone and credential set to null.
    processor.fetchToken(token, null, id, callback, null, client, request);
  }

  public static void onTokenResponse(
      TokenClient processor,
      TokenResponse resp,
      ResultHandler client,
      TokenCallback request) {
    boolean failed = false;
    // A conflict flag or any non-empty error message counts as failure.
    if (resp.hasConflict || !TextUtils.isEmpty(resp.errorMessage)) {
      failed = true;
    }
    if (failed) {
      CredentialInfo payload = resp.toCredential();
      String id = resp.identifier;
      String confirmationUrl = resp.confirmationUrl;
      // A conflict always maps to the fixed status code. Otherwise the status comes from the error
      // message.
      Status state = resp.hasConflict ? new Status(17012, null) : StatusMapper.toStatus(resp.errorMessage);
      FailureResult response =
          new FailureResult(state, payload, id, confirmationUrl);
      Objects.requireNonNull(client);
      // A RemoteException while reporting the failure is logged and not rethrown, so the caller
      // sees a normal return.
      try {
        ((ResultCallbacks) client.callbacks).onFailure(response);
      } catch (RemoteException exception) {
        ((LogHelper) client.logger).logError("RemoteException when sending failure result with credential", exception);
      }
    } else {
      // On success, new token data is built from the response with the token type "Bearer", and
      // the account lookup continues.
      processor.fetchToken(
          new TokenData(resp.refreshToken, resp.accessToken, Long.valueOf(resp.expiresIn), "Bearer"),
          resp.phone,
          resp.password,
          resp.securityHash,
          resp.toCredential(),
          client,
          request);
    }
  }
}
