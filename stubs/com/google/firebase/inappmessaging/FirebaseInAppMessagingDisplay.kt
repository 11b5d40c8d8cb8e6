// Stand-in for the Firebase In-App Messaging SDK: the display interfaces.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.*

interface FirebaseInAppMessagingDisplay {
    fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}

interface FirebaseInAppMessagingDisplayCallbacks {
    fun impressionDetected()
    fun messageDismissed(dismissType: InAppMessagingDismissType)
    fun messageClicked(action: Action)

    /**
     * The SDK also has AUTO, SWIPE and UNKNOWN_DISMISS_TYPE.
     */
    enum class InAppMessagingDismissType { CLICK }
}
