/*
 * Base for bottom sheet dialog fragments that inflate a given layout into a dialog with a
 * transparent theme. Subclasses call setBottomSheetState, which is applied when the dialog shows,
 * or setFullscreen, which is applied at once. Both attach one shared callback that dismisses the
 * fragment when the sheet collapses, and both store the behavior so onDestroyView can detach that
 * callback. On Android 13 and later the dialog also routes back presses through an
 * OnBackPressedCallback that dismisses only when the dialog is cancelable. observe and
 * requireCompatActivity are helpers for subclasses.
 */
package io.refiner.ui.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.refiner.utils.screenRectPx

internal abstract class BaseBottomSheetDialogFragment(private val layoutId: Int) :
    BottomSheetDialogFragment() {
    /**
     * Behavior that last received the collapse callback, kept so onDestroyView can detach it; it
     * stays null until setFullscreen runs or the show listener from setBottomSheetState fires.
     */
    private var behavior: BottomSheetBehavior<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            /**
             * Ensures only the first call of the getter below registers a back callback; later
             * calls build a callback that is never added.
             */
            private var isBackCallbackAdded = false

            @RequiresApi(Build.VERSION_CODES.TIRAMISU)
            override fun getOnBackInvokedDispatcher(): OnBackInvokedDispatcher {
                val onBackPressedCallback =
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            // A non-cancelable dialog stays open, but the press is still consumed
                            // by this enabled callback.
                            if (isCancelable) {
                                dismiss()
                            }
                            handleOnBackCancelled()
                        }
                    }
                if (!isBackCallbackAdded) {
                    onBackPressedDispatcher.addCallback(onBackPressedCallback)
                    isBackCallbackAdded = true
                }
                return super.getOnBackInvokedDispatcher()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    override fun getTheme(): Int {
        // onCreateDialog also reads this through the theme property, so the dialog itself uses
        // this transparent style.
        return io.refiner.R.style.Theme_Refiner_Transparent
    }

    override fun onDestroyView() {
        // Detaches the shared callback so that a collapse reported after the view is gone does not
        // call dismiss.
        this.behavior?.removeBottomSheetCallback(callback)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * The method created this way to guarantee that it will always provide AppCompatActivity subclass
     * Everybody that will integrate this library needs to use AppCompatActivity for its activities
     * Otherwise it won't work!
     */
    fun requireCompatActivity(): AppCompatActivity {
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            return activity
        }

        throw NotImplementedError("Main activity should extend from 'AppCompatActivity'")
    }

    /**
     * Removes the observers bound to the view lifecycle owner first, then observes
     * the live data again with the given function
     */
    fun <T> observe(liveData: LiveData<T>, func: (T) -> Unit) {
        liveData.removeObservers(viewLifecycleOwner)
        liveData.observe(viewLifecycleOwner) { func(it) }
    }

    fun setBottomSheetState(state: Int) {
        // This only takes effect when the dialog is shown, so it must be called while dialog
        // exists and before it shows. It replaces any earlier show listener and does nothing if
        // dialog is null.
        dialog?.setOnShowListener { dialogInterface ->
            view?.parent?.let {
                (dialogInterface as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
                    ?.let { view ->
                        val bottomSheetBehavior = BottomSheetBehavior.from(it as View)

                        bottomSheetBehavior.state = state
                        // PEEK_HEIGHT_AUTO lets the library pick the collapsed height.
                        bottomSheetBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

                        // The found design_bottom_sheet view serves only to reach its grandparent
                        // for a relayout; the behavior itself comes from the fragment view's
                        // parent.
                        val bottomSheetFrameLayout = view.parent.parent
                        bottomSheetFrameLayout.requestLayout()

                        // From here on, collapsing the sheet dismisses the fragment through
                        // callback.
                        bottomSheetBehavior.addBottomSheetCallback(callback)

                        this.behavior = bottomSheetBehavior
                    }
            }
        }
    }

    fun setFullscreen() {
        dialog?.let { safeDialog ->
            // Find the bottom sheet view inside the dialog
            val bottomSheet =
                safeDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val layoutParams = bottomSheet.layoutParams
            // Stretches the sheet to the full screen height in pixels; this is skipped if the view
            // has no layout params yet.
            layoutParams?.height = screenRectPx.height()

            // Remove any background color
            bottomSheet.setBackgroundResource(android.R.color.transparent)

            // Get the BottomSheetBehavior and set the state to expanded
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Zero peek height and no dragging keep the sheet fully expanded, so the user cannot
            // swipe it down to the collapsed state that would dismiss it.
            behavior.peekHeight = 0
            behavior.isDraggable = false

            behavior.addBottomSheetCallback(callback)

            this.behavior = behavior
        }
    }

    private val callback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapsing is treated as closing, so the sheet is dismissed instead of resting
                // at its peek height.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    dismiss()
                }
            }

            // Slide offsets are not used; only state changes matter here.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
}
