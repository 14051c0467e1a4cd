package app.chat3

import app.ui2.BindingFragment

object TabFragmentFactory: (Int) -> BindingFragment<*> {
    override fun invoke(index: Int): BindingFragment<*> {
        // Index 0 and any index outside 0 to 3 give UserListFragment; 1 (follows) and 2 (fans) pass the index on, 3 lists the mutual follows (FansVM tab 0).
        return when (index) {
            0 -> UserListFragment()
            1 -> TypedListFragment.newInstance(index)
            2 -> TypedListFragment.newInstance(index)
            3 -> TypedListFragment.newInstance(0)
            else -> UserListFragment()
        }
    }
}
