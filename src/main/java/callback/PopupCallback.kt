package callback

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * An XPopupCallback where every step does nothing; subclasses override the steps they wait for.
 * [onPopupEvent] is the popup having closed: onDismiss calls it unless a subclass overrides onDismiss.
 */
abstract class PopupCallback : XPopupCallback {

    open fun onPopupEvent(popupView: BasePopupView?) {}

    override fun onDismiss(popupView: BasePopupView?) {
        onPopupEvent(popupView)
    }

    override fun onCreated(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onShow(popupView: BasePopupView?) {}
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun onBackPressed(popupView: BasePopupView?): Boolean = false
    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {}
    override fun onClickOutside(popupView: BasePopupView?) {}
}
