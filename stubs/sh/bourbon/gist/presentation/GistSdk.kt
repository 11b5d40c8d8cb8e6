// Stand-in for the Gist SDK: it reports a message shown at once; the real SDK renders it from Gist's servers.
package sh.bourbon.gist.presentation

interface GistListener {
    fun onError(messageId: String)
    fun onMessageShown(messageId: String)
    fun onMessageDismissed(messageId: String)
    fun onAction(action: String)
}

object GistSdk {
    private val listeners = mutableListOf<GistListener>()

    fun addListener(listener: GistListener) { listeners.add(listener) }

    /**
     * Nothing here fires dismiss, action or error.
     */
    fun showMessage(messageRoute: String) { listeners.forEach { it.onMessageShown(messageRoute) } }
}
