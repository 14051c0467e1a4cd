package savedstate

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry as StateRegistry

/**
 * LifecycleOwner that also exposes the registry used to save and restore state.
 */
interface SavedStateOwner : LifecycleOwner {

    /**
     * Returns the [StateRegistry] owned by this SavedStateOwner.
     *
     * @return StateRegistry that this SavedStateOwner owns.
     */
    val savedStateRegistry: StateRegistry
}
