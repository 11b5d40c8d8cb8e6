// The start: does the hosts' part, Firebase's and Gist's.
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType
import com.google.firebase.inappmessaging.model.*
import sh.bourbon.gist_firebase.GistFirebaseInAppMessagingDisplay

/**
 * args[0] serves as both the banner title and the id given to onMessageDismissed, and args[1] as
 * the Gist action. Fewer than two arguments throws ArrayIndexOutOfBoundsException.
 */
fun main(args: Array<String>) {
    val display = GistFirebaseInAppMessagingDisplay()
    // The callbacks only print, so the output shows which of them the display invokes for the two
    // calls below.
    display.displayMessage(BannerMessage(Text.builder().setText(args[0]).build()), object : FirebaseInAppMessagingDisplayCallbacks {
        override fun impressionDetected() = println("impression")
        override fun messageClicked(action: Action) = println("clicked ${action.button?.text?.text}")
        override fun messageDismissed(dismissType: InAppMessagingDismissType) = println("dismissed $dismissType")
    })
    display.onAction(args[1])
    // The title text doubles as the message id, as in the test, which expects "dismissed CLICK"
    // for it.
    display.onMessageDismissed(args[0])
}
