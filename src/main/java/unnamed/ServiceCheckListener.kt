/*
 * Copies a checkbox's checked state into the enable flag of its bound service model.
 */
package unnamed

import android.widget.CompoundButton

internal class ServiceCheckListener internal constructor(private val model: ServiceModel) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        model.enable = isChecked
    }
}
