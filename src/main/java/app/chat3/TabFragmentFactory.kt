package app.chat3

import app.ui2.BindingFragment

object TabFragmentFactory: (Int) -> BindingFragment<*> {
    override fun invoke(index: Int): BindingFragment<*> {
        // Index 0 and any index outside 0 to 3 give UserListFragment; 1 to 3 pass the index on.
        return when (index) {
            0 -> UserListFragment()
            1 -> TypedListFragment.newInstance(index)
            2 -> TypedListFragment.newInstance(index)
            3 -> TypedListFragment.newInstance(index)
            else -> UserListFragment()
        }
    }
}
