// Stand-in for Firebase's Kotlin entry object (com.google.firebase.ktx.Firebase); the services hang
// off it as extension properties (see com.google.firebase.auth.ktx.auth).
package com.google.firebase.ktx

object Firebase
