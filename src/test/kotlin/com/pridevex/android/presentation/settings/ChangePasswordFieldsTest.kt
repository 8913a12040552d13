package com.pridevex.android.presentation.settings

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.SignedInApp

/** Issue 24: Change password, reached from Me's settings, names each field and hides what is typed in it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation, which leads on to main, plays only with native graphics
class ChangePasswordFieldsTest {
    private lateinit var app: SignedInApp

    @After
    fun finish() = app.close()

    @Test
    fun eachFieldSaysWhatItTakesAndHidesThePassword() {
        app = SignedInApp()
        app.activity.findViewById<View>(R.id.MeFragment).performClick()
        app.turnUntil { app.activity.findViewById<View>(R.id.editButton)?.isShown == true }
        app.activity.findViewById<View>(R.id.editButton).performClick()
        app.screen<SettingsFragment>().binding.changePassTextView.performClick()
        with(app.screen<ChangePasswordFragment>().binding) {
            assertEquals(
                listOf("Current password", "New password", "Confirm new password"),
                listOf(oldPasswordInput, newPasswordInput, confirmPasswordInput).map { it.hint.toString() }
            )
            listOf(oldPasswordInput, newPasswordInput, confirmPasswordInput).forEach {
                it.setText("secret12")
                assertTrue(it.transformationMethod is PasswordTransformationMethod)
                assertEquals("••••••••", it.transformationMethod.getTransformation(it.text, it).toString())
            }
        }
    }
}
