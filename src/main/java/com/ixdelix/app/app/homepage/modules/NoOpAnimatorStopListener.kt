/*
 * A stop callback that does nothing, attached when the recover animation starts.
 */
package com.ixdelix.app.app.homepage.modules

import com.github.florent37.viewanimator.AnimationListener

internal object NoOpAnimatorStopListener : AnimationListener.Stop {
    override fun onStop() {
    }
}
