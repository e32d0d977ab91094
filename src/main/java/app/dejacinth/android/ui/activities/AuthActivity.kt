package app.dejacinth.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dejacinth.android.R
import app.dejacinth.android.databinding.ActivityAuthBinding
import callbacks.GettingStartedFragment

/** Getting started, shown on the first start. */
class AuthActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.authContainer, GettingStartedFragment()).commit()
        }
    }
}
