// Stands in for the Firebase SDK (firebase-storage-ktx: Firebase.storage), which no registry here serves.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
