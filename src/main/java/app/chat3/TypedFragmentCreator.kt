package app.chat3

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 按类型创建列表页
 *
 */
object TypedFragmentCreator : (Int) -> Fragment {

    /**
     * 新建实例
     *
     * @param type 类型
     * @return 带 type 参数的 Fragment
     */
    override fun invoke(type: Int): Fragment {
        // The type travels in the "type" argument, so it survives fragment recreation.
        return ReportListFragment().apply { arguments = Bundle().apply { putInt("type", type) } }
    }
}
