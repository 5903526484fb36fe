// Stand-in for the Ali auth SDK (not served): hands an activity result to a pending sign-in; the
// sign-in stand-in never leaves one pending.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public final class CallbackContext {

    private CallbackContext() {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
