// Stand-in for com.google.firebase.storage.StorageException (firebase-storage, not served).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

public class StorageException extends FirebaseException {
    StorageException(String message) {
        super(message);
    }
}
