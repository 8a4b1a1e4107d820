// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage, not served): only its
// TaskSnapshot, the result of StorageReference.putFile (see there).
package com.google.firebase.storage;

public class UploadTask {
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
