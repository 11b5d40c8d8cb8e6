/*
 * Tests GistFirebaseInAppMessagingDisplay by handing it Firebase message models and replaying Gist
 * events through its onAction, onMessageDismissed and onError, with this class acting as the
 * Firebase callbacks. Each callback appends one string to told, so each assertion checks both
 * which callbacks ran and their order.
 */
package sh.bourbon.gist_firebase

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.*
import org.junit.Assert.assertEquals
import org.junit.Test

class GistFirebaseInAppMessagingDisplayTest : FirebaseInAppMessagingDisplayCallbacks {
    /**
     * JUnit 4 creates a new instance for each test, so this list starts empty every time.
     */
    private val told = mutableListOf<String>()
    private val display = GistFirebaseInAppMessagingDisplay()

    override fun impressionDetected() { told += "impression" }
    override fun messageClicked(action: Action) { told += "clicked ${action.button?.text?.text}" }
    override fun messageDismissed(dismissType: InAppMessagingDismissType) { told += "dismissed $dismissType" }

    private fun title(text: String?) = Text.builder().setText(text).build()

    @Test
    fun showsActsAndDismissesWithGist() {
        display.displayMessage(ModalMessage(title("welcome")), this)
        // An id that differs from the shown title must report nothing.
        display.onMessageDismissed("other")
        display.onAction("gist://close")
        display.onMessageDismissed("welcome")
        assertEquals(listOf("impression", "clicked gist://close", "dismissed CLICK"), told)
    }

    @Test
    fun skipsUntitledSeesOtherKindsAndForgetsOnError() {
        display.displayMessage(CardMessage(title(null)), this)
        display.displayMessage(object : InAppMessage() {}, this)
        display.displayMessage(BannerMessage(title("welcome")), this)
        display.onError("welcome")
        display.onMessageDismissed("welcome")
        // Three displays are expected to yield only two impressions, and the dismissal after
        // onError must report nothing.
        assertEquals(listOf("impression", "impression"), told)
    }
}
