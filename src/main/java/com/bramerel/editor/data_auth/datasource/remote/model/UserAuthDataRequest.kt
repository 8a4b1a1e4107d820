/*
 * Declares a request type that has no fields or behavior.
 */
package com.bramerel.editor.data_auth.datasource.remote.model

class UserAuthDataRequest
