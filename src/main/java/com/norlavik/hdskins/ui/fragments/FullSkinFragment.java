/*
 * Shows one skin bitmap full screen as a 3D model in a frameless dialog, with buttons to zoom, to
 * switch between the Alex and Steve models, and to toggle each body part. newInstance packs the
 * bitmap and two flags into arguments, which onCreate reads back. onCreateView then builds the
 * views, the renderer and the GL surface, and wires every listener. While the fragment is resumed,
 * a runnable that reposts itself keeps asking the surface to redraw; onPause and onDetach remove
 * it. Closing by cancel or by the close button runs onCancelFragment before the dialog goes away.
 */
package com.norlavik.hdskins.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.norlavik.hdskins.R;
import com.norlavik.hdskins.data.viewmodels.MainViewModel;
import com.norlavik.hdskins.ui.views.minecraftskinrender.BodyPart;
import com.norlavik.hdskins.ui.views.minecraftskinrender.MinecraftSkinRenderer;
import com.norlavik.hdskins.ui.views.minecraftskinrender.SkinGLSurfaceView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class FullSkinFragment extends DialogFragment {
    /**
     * Stores the bitmap under "id" and the model flag under "type", which onCreate reads back;
     * zoom only decides whether the opening scale animation plays.
     */
    public static FullSkinFragment newInstance(Bitmap skin, boolean type, boolean zoom) {
        FullSkinFragment frag = new FullSkinFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("id", skin);
        bundle.putBoolean("type", type);
        bundle.putBoolean("zoom", zoom);
        frag.setArguments(bundle);
        return frag;
    }
    private SkinGLSurfaceView mGLSurfaceView;
    private MaterialButton mChangeType;
    private Bitmap mSkin;
    private boolean isAlex;
    private boolean mZoom;
    private MinecraftSkinRenderer mRenderer;
    /**
     * One card per body part; each pairs with one of the boolean flags declared further down, and
     * red means that flag is true.
     */
    private MaterialCardView mHeadPart, mBodyPart, mLArmPart, mRArmPart, mRLegPart, mLLegPart;
    private MainViewModel mMainViewModel;
    /**
     * Value handed to the renderer's setZoom; the zoom buttons move it in steps of 4 between 13
     * and 73, starting from here.
     */
    private float mCurrentZoom = 45;
    /**
     * Created on the thread that builds the fragment, so the redraw runnable runs on that thread's
     * looper.
     */
    private final Handler handler = new Handler();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ContainerMoreSkins);
        // Requires the arguments that newInstance sets; getArguments() returns null for an
        // instance created without them.
        mSkin = getArguments().getParcelable("id");
        isAlex = getArguments().getBoolean("type");
        mZoom = getArguments().getBoolean("zoom");
    }

    /**
     * Only the model flag is saved, since the type button can flip it; the bitmap and zoom flag
     * come back from the arguments.
     */
    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("type", isAlex);
    }

    /**
     * Stretches the dialog window to the whole screen in both directions.
     */
    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Runs for back presses and outside touches. The close button calls dismissAllowingStateLoss
     * instead, which does not trigger onCancel, so that button calls onCancelFragment itself.
     */
    @Override public void onCancel(@NonNull DialogInterface dialog) {
        onCancelFragment();
        super.onCancel(dialog);
    }

    /**
     * Tells the parent that this view has closed, but only when the parent is a SkinFragment, then
     * asks the shared view model to show an interstitial ad. It needs mMainViewModel, which is set
     * in onCreateView.
     */
    private void onCancelFragment() {
        if (getParentFragment() instanceof SkinFragment) ((SkinFragment) getParentFragment()).onInvisibleEnd();
        mMainViewModel.showAdsInterstitialInsta();
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.full_screen_skin, container, false);
        // Scoped to the activity, so every fragment of that activity gets the same MainViewModel
        // instance.
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mGLSurfaceView = layout.findViewById(R.id.full_skin);

        mChangeType = layout.findViewById(R.id.preview_full_change_type);

        mHeadPart = layout.findViewById(R.id.mainHead);
        mBodyPart = layout.findViewById(R.id.mainBody);

        mRLegPart = layout.findViewById(R.id.mainRightLeg);
        mLLegPart = layout.findViewById(R.id.mainLeftLeg);

        mRArmPart = layout.findViewById(R.id.mainLeftArm);
        mLArmPart = layout.findViewById(R.id.mainRightArm);

        layout.findViewById(R.id.preview_full_zoom_in).setOnClickListener(v -> {
            // Zoom in lowers the value: from 45 it goes 41, 37 and so on down to 13, where the
            // check blocks further steps.
            if (mCurrentZoom > 13) {
                mCurrentZoom -= 4f;
                mGLSurfaceView.mRenderer.setZoom(mCurrentZoom);
            }
        });
        // Part listeners are attached after the cards are found; they reach the renderer only when
        // tapped.
        clickParts();
        layout.findViewById(R.id.preview_full_zoom_out).setOnClickListener(v -> {
            // Zoom out raises the value: from 45 it goes 49, 53 and so on up to 73, the last step
            // allowed because 69 < 73.
            if (mCurrentZoom < 73) {
                mCurrentZoom += 4f;
                mGLSurfaceView.mRenderer.setZoom(mCurrentZoom);
            }
        });
        layout.findViewById(R.id.close_full).setOnClickListener(v -> {
            onCancelFragment();
            dismissAllowingStateLoss();
        });
        // A type flipped before a configuration change overrides the argument value read in
        // onCreate.
        if (savedInstanceState != null) isAlex = savedInstanceState.getBoolean("type");
        mChangeType.setText(currentTypeName(isAlex));

        // Resets the part flags and cards before the model switches, then has the renderer reload
        // the same bitmap for the new model through updateTextureExtras.
        mChangeType.setOnClickListener(v -> {
            resetParts();
            isAlex = !isAlex;
            mChangeType.setText(currentTypeName(isAlex));
            mRenderer.updateTextureExtras(mSkin, isAlex);
        });

        // The renderer starts with a bundled raw resource and the argument's model flag;
        // updateTexture applies the real skin a few lines below.
        mRenderer = new MinecraftSkinRenderer(getContext(), R.raw.nullchar, isAlex);

        // Asks for 8 bits for each color and alpha channel, a 16-bit depth buffer and no stencil,
        // matching the RGBA_8888 surface format set next.
        mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGLSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        // Places the GL surface's window above the dialog's own window content.
        mGLSurfaceView.setZOrderMediaOverlay(true);
        mGLSurfaceView.setZOrderOnTop(true);
        mGLSurfaceView.setRenderer(mRenderer, getResources().getDisplayMetrics().density);
        // In WHEN_DIRTY mode the surface draws only on requestRender, which the runnable below
        // calls repeatedly while the fragment is resumed.
        mGLSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mGLSurfaceView.requestRender();
        // The character starts still and runs its animation only while a finger is down or moving;
        // up and cancel stop it again.
        mRenderer.mCharacter.setRunning(false);
        mRenderer.updateTexture(mSkin);
        mRenderer.setYRotate(-30f);
        mGLSurfaceView.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN -> {
                    mRenderer.mCharacter.setRunning(true);
                }
                case MotionEvent.ACTION_MOVE -> {
                    mRenderer.mCharacter.setRunning(true);
                }
                case MotionEvent.ACTION_UP -> {
                    mRenderer.mCharacter.setRunning(false);
                }
                case MotionEvent.ACTION_CANCEL -> {
                    mRenderer.mCharacter.setRunning(false);
                }
            }
            // Returning false leaves the event unconsumed, so the surface view's own onTouchEvent
            // still receives it.
            return false;
        });
        // The scale animation plays only on first creation, not when the view is rebuilt from
        // saved state.
        if (mZoom && savedInstanceState == null) {
            Animation clickAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.scale_in);
            mGLSurfaceView.startAnimation(clickAnim);
        }
        return layout;
    }

    /**
     * Each card toggles its flag. The first tap turns the card red and calls hideBodyPart with
     * false for the part and its overlay layer; the next tap turns it white and calls hideBodyPart
     * with true. Head pairs with hat, body with jacket, arms with sleeves, and legs with their
     * overlays.
     */
    private void clickParts() {
        mBodyPart.setOnClickListener(v -> {
            if (!mBody) {
                mBodyPart.setCardBackgroundColor(Color.RED);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.BODY, false);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.JACKET, false);
                mBody = true;
            } else {
                mBodyPart.setCardBackgroundColor(Color.WHITE);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.BODY, true);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.JACKET, true);
                mBody = false;
            }
        });
        mRLegPart.setOnClickListener(v -> {
            if (!mRLeg) {
                mRLegPart.setCardBackgroundColor(Color.RED);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_LEG, false);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_LEG_OVERLAY, false);
                mRLeg = true;
            } else {
                mRLegPart.setCardBackgroundColor(Color.WHITE);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_LEG, true);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_LEG_OVERLAY, true);
                mRLeg = false;
            }
        });

        mLLegPart.setOnClickListener(v -> {
            if (!mLLeg) {
                mLLegPart.setCardBackgroundColor(Color.RED);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_LEG, false);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_LEG_OVERLAY, false);
                mLLeg = true;
            } else {
                mLLegPart.setCardBackgroundColor(Color.WHITE);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_LEG, true);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_LEG_OVERLAY, true);
                mLLeg = false;
            }
        });

        mRArmPart.setOnClickListener(v -> {
            if (!mRArm) {
                mRArmPart.setCardBackgroundColor(Color.RED);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_ARM, false);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_SLEEVE, false);
                mRArm = true;
            } else {
                mRArmPart.setCardBackgroundColor(Color.WHITE);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_ARM, true);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.RIGHT_SLEEVE, true);
                mRArm = false;
            }
        });

        mLArmPart.setOnClickListener(v -> {
            if (!mLArm) {
                mLArmPart.setCardBackgroundColor(Color.RED);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_ARM, false);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_SLEEVE, false);
                mLArm = true;
            } else {
                mLArmPart.setCardBackgroundColor(Color.WHITE);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_ARM, true);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.LEFT_SLEEVE, true);
                mLArm = false;
            }
        });

        mHeadPart.setOnClickListener(v -> {
            if (!mHead) {
                mHeadPart.setCardBackgroundColor(Color.RED);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.HAT, false);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.HEAD, false);
                mHead = true;
            } else {
                mHeadPart.setCardBackgroundColor(Color.WHITE);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.HAT, true);
                mGLSurfaceView.mRenderer.mCharacter.hideBodyPart(BodyPart.HEAD, true);
                mHead = false;
            }
        });

    }

    /**
     * One flag per body-part card, true while the card is red; all start false, matching the white
     * cards.
     */
    private boolean mHead = false, mBody = false, mLArm = false, mRArm = false, mLLeg = false, mRLeg = false;

    /**
     * Restores every card to white and every flag to false. It does not call hideBodyPart, so it
     * clears only the toggle state kept in this fragment.
     */
    private void resetParts() {
        mHeadPart.setCardBackgroundColor(Color.WHITE);
        mHead = false;
        mBodyPart.setCardBackgroundColor(Color.WHITE);
        mBody = false;
        mLArmPart.setCardBackgroundColor(Color.WHITE);
        mLArm = false;
        mRArmPart.setCardBackgroundColor(Color.WHITE);
        mRArm = false;
        mLLegPart.setCardBackgroundColor(Color.WHITE);
        mLLeg = false;
        mRLegPart.setCardBackgroundColor(Color.WHITE);
        mRLeg = false;
    }

    /*------- SKIN AREA -----------*/

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Redraws, then reposts itself with a 1 ms delay, giving a continuous redraw loop for
            // as long as it stays queued.
            mGLSurfaceView.requestRender();
            handler.postDelayed(runnable, 1);
        }
    };

    /**
     * Removing the callback stops the redraw loop while the fragment is paused; onResume posts it
     * again.
     */
    @Override public void onPause() {
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        handler.post(runnable);
    }

    /**
     * Also removes the callback on detach, so no queued redraw outlives the fragment's attachment.
     */
    @Override public void onDetach() {
        handler.removeCallbacks(runnable);
        super.onDetach();
    }

    /**
     * Returns the button label, naming the model a tap will switch to: "TO STEVE" while Alex is
     * shown, "TO ALEX" otherwise.
     */
    private String currentTypeName(boolean isAlex) {
        return isAlex ? "TO STEVE" : "TO ALEX";
    }

}
