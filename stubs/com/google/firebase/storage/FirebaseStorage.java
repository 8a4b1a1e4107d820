// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served by Maven
// Central). Objects live on the local content server (stubs/contentserver): a reference's download
// URL is <content URL>/<path>, where the content URL is the system property evtenex.content.url
// (ContentServer.start() sets it). As with the real bucket, a path with no object fails.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        if (!url.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        return new FirebaseStorage(url);
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, location);
    }

    @Override
    public String toString() {
        return bucket;
    }
}
