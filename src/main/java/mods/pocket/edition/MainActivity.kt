/*
 * Hosts the app's fragments in R.id.container: MainFragment first, then InstallFragment when
 * openInstructions is called.
 */
package mods.pocket.edition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.install.InstallFragment
import app.install.MainFragment
import mods.pocket.edition.textures.R

class MainActivity: AppCompatActivity(), FromMainToInstructions {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // After a recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, MainFragment()).commit()
        }
    }

    override fun openInstructions() {
        // Replacing with addToBackStack lets Back pop InstallFragment and bring MainFragment back;
        // the null name means the entry has no name to return to.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, InstallFragment())
                .addToBackStack(null)
                .commit()
    }
}
