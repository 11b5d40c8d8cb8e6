// Stand-in for the Firebase In-App Messaging SDK: the message model.
package com.google.firebase.inappmessaging.model

abstract class InAppMessage

class BannerMessage(val title: Text) : InAppMessage()
class CardMessage(val title: Text) : InAppMessage()
class ModalMessage(val title: Text) : InAppMessage()

class Text(val text: String?, val hexColor: String?) {
    companion object { fun builder() = Builder() }

    class Builder(private var text: String? = null, private var hexColor: String? = null) {
        fun setText(text: String?) = apply { this.text = text }
        fun setHexColor(hexColor: String) = apply { this.hexColor = hexColor }
        /**
         * This stub builds even when no color was set. Firebase's own Text.Builder throws
         * IllegalArgumentException when the hex color is missing.
         */
        fun build() = Text(text, hexColor)
    }
}

class Button(val text: Text?, val buttonHexColor: String?) {
    companion object { fun builder() = Builder() }

    class Builder(private var text: Text? = null, private var buttonHexColor: String? = null) {
        fun setText(text: Text) = apply { this.text = text }
        fun setButtonHexColor(buttonHexColor: String) = apply { this.buttonHexColor = buttonHexColor }
        fun build() = Button(text, buttonHexColor)
    }
}

class Action(val button: Button?) {
    companion object { fun builder() = Builder() }

    class Builder(private var button: Button? = null) {
        fun setButton(button: Button) = apply { this.button = button }
        fun build() = Action(button)
    }
}
