// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served): see
// FirebaseStorage. getDownloadUrl asks the content server for the object (HEAD) off the main thread;
// putFile stores a local file as the object, in the folder the content server serves.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final Executor NETWORK = Executors.newCachedThreadPool();

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String location) {
        this.storage = storage;
        // as in the real SDK, leading and trailing slashes don't count
        this.path = location.replaceAll("^/+|/+$", "");
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.call(NETWORK, () -> {
            String base = System.getProperty("evtenex.content.url");
            if (base == null) {
                throw new StorageException("No content server: system property evtenex.content.url is not set");
            }
            String url = base.replaceAll("/+$", "") + "/" + Uri.encode(path, "/");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new StorageException("Object does not exist at location " + storage + path + " (HTTP " + code + ")");
            }
            return Uri.parse(url);
        });
    }

    /**
     * The real SDK returns an UploadTask, which is a Task of its TaskSnapshot; this stand-in returns
     * that Task. As with getDownloadUrl, there is no bucket without the content server.
     */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        return Tasks.call(NETWORK, () -> {
            if (System.getProperty("evtenex.content.url") == null) {
                throw new StorageException("No content server: system property evtenex.content.url is not set");
            }
            File source = new File(uri.getPath());
            Path target = contentserver.ContentServer.root().resolve(path).normalize();
            Files.createDirectories(target.getParent());
            Files.copy(source.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask.TaskSnapshot(source.length(), source.length());
        });
    }
}
