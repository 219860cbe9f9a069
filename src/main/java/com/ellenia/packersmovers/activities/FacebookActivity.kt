package com.ellenia.packersmovers.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import standin.signin.SignInActivity

/**
 * Facebook log-in for Login: runs the sign-in screen and hands the account back as Login reads it,
 * result code 2 with "result" = JSON of id, email, first_name and last_name. Cancelling finishes
 * with no result.
 */
class FacebookActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(this, SignInActivity::class.java).putExtra(SignInActivity.EXTRA_TITLE, "Log in with Facebook"), RC_FACEBOOK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val email = data?.getStringExtra("email")
        if (requestCode == RC_FACEBOOK && resultCode == RESULT_OK && !email.isNullOrEmpty()) {
            val name = data.getStringExtra("name").orEmpty().trim()
            val result = JSONObject()
                .put("id", "fb" + email.lowercase().hashCode().toUInt())
                .put("email", email)
                .put("first_name", name.substringBefore(' '))
                .put("last_name", name.substringAfter(' ', ""))
            setResult(2, Intent().putExtra("result", result.toString()))
        }
        finish()
    }

    companion object {
        private const val RC_FACEBOOK = 64206
    }
}
