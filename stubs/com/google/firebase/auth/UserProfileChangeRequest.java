// Stands in for the Firebase SDK (firebase-auth: UserProfileChangeRequest), which no registry here serves.
package com.google.firebase.auth;

import android.net.Uri;

public class UserProfileChangeRequest {
    private final String displayName;
    private final Uri photoUri;
    private final boolean displayNameSet;
    private final boolean photoUriSet;

    UserProfileChangeRequest(String displayName, boolean displayNameSet, Uri photoUri, boolean photoUriSet) {
        this.displayName = displayName;
        this.displayNameSet = displayNameSet;
        this.photoUri = photoUri;
        this.photoUriSet = photoUriSet;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * The change lands on the in-memory user at once, while the SDK sends it to the auth service
     * and updates the user when the service replies.
     */
    void applyTo(FirebaseUser user) {
        if (displayNameSet) user.displayName = displayName;
        if (photoUriSet) user.photoUrl = photoUri;
    }

    public static class Builder {
        private String displayName;
        private Uri photoUri;
        private boolean displayNameSet;
        private boolean photoUriSet;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            displayNameSet = true;
            return this;
        }

        public Builder setPhotoUri(Uri photoUri) {
            this.photoUri = photoUri;
            photoUriSet = true;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName, displayNameSet, photoUri, photoUriSet);
        }
    }
}
