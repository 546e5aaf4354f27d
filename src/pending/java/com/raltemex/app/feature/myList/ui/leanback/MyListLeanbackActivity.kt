/*
 * Leanback activity for the my-list screen: it injects dependencies, inflates its binding, sets
 * the title and places a MyListFragment in the frMyList container.
 */
package com.raltemex.app.feature.myList.ui.leanback

import android.os.Bundle
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityLeanbackMyListBinding
import com.raltemex.app.screens.base.activity.BaseActivity
import com.raltemex.app.screens.mylist.ui.leanback.MyListFragment
import com.raltemex.common.injection.DependencyInjector

class MyListLeanbackActivity : BaseActivity() {
    private lateinit var binding: ActivityLeanbackMyListBinding
    override val screenName = "MyLists"

    override fun onCreate(bundle: Bundle?) {
        DependencyInjector.injectActivity(this)
        super.onCreate(bundle)
        binding = ActivityLeanbackMyListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleView.title = getString(R.string.my_list)
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (bundle == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(
                R.id.frMyList,
                MyListFragment(),
                MyListFragment.TAG
            )
            transaction.commit()
        }
    }
}
