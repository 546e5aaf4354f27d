/* Stand-in for Firebase Performance KTX (firebase-perf is not served to this build): only the members the app calls. */
package com.google.firebase.perf.ktx

import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
