/*
 * Bridges Firebase In-App Messaging display to the Gist SDK by using a banner, card or modal
 * message's title as a Gist route and passing it to GistSdk.showMessage. The instance registers
 * itself as a Gist listener on construction and keeps the current route and Firebase callbacks as
 * shared state. Gist's shown, dismissed and action events are reported back through those
 * callbacks, and the state is cleared on dismissal of the current route or on any error.
 */
package sh.bourbon.gist_firebase

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import sh.bourbon.gist.presentation.GistListener
import sh.bourbon.gist.presentation.GistSdk

class GistFirebaseInAppMessagingDisplay : FirebaseInAppMessagingDisplay, GistListener {

    /**
     * Route last passed to Gist; Gist events are matched against it, and it is null after cleanUp.
     */
    private var currentMessageRoute: String? = null
    private var currentCallbacks: FirebaseInAppMessagingDisplayCallbacks? = null

    init {
        GistSdk.addListener(this)
    }

    override fun displayMessage(message: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        // Only banner, card and modal titles are read as routes; any other message kind is never
        // shown but is still reported as an impression.
        when {
            message is BannerMessage -> tryShowMessageForNullableRoute(message.title.text, callbacks)
            message is CardMessage -> tryShowMessageForNullableRoute(message.title.text, callbacks)
            message is ModalMessage -> tryShowMessageForNullableRoute(message.title.text, callbacks)
            else -> callbacks.impressionDetected()
        }
    }

    /**
     * Clears state on any error, whether or not messageId matches the current route.
     */
    override fun onError(messageId: String) {
        cleanUp()
    }

    override fun onMessageShown(messageId: String) {
        // Ignores Gist events for routes other than the one Firebase asked to show.
        if (messageId == currentMessageRoute) {
            currentCallbacks?.impressionDetected()
        }
    }

    override fun onMessageDismissed(messageId: String) {
        if (messageId == currentMessageRoute) {
            // Every Gist dismissal is reported to Firebase as CLICK.
            currentCallbacks?.messageDismissed(InAppMessagingDismissType.CLICK)
            cleanUp()
        }
    }

    override fun onAction(action: String) {
        // Firebase reports clicks as an Action, so the Gist action is wrapped in a button
        val text = Text.builder()
            .setText(action)
            .setHexColor("#000000")
            .build()
        val button = Button.builder()
            .setText(text)
            .setButtonHexColor("#FFFFFF")
            .build()
        val inAppMessagingAction = Action.builder()
            .setButton(button)
            .build()

        // Without current callbacks, such as after cleanUp or before any display, the click is
        // dropped.
        currentCallbacks?.messageClicked(inAppMessagingAction)
    }

    private fun tryShowMessageForNullableRoute(
        messageRoute: String?,
        callbacks: FirebaseInAppMessagingDisplayCallbacks) {
        // A null title skips showing and leaves the earlier route and callbacks unchanged.
        messageRoute?.let {
            currentMessageRoute = messageRoute
            currentCallbacks = callbacks
            GistSdk.showMessage(messageRoute)
        }
    }

    private fun cleanUp() {
        currentCallbacks = null
        currentMessageRoute = null
    }
}
