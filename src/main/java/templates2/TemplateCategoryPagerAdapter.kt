/*
 * Supplies a view pager with one new TemplatePackListFragment per template category and uses each
 * category's name as its page title. getItem builds each fragment and passes its destination
 * through the fragment's arguments bundle.
 */
package templates2

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bramerel.editor.data_templates.datasource.local.model.TemplateCategoryItemEntity
import template.packlist.CategoryDestination
import template.packlist.TemplatePackListFragment

class TemplateCategoryPagerAdapter(
        fragmentManager: FragmentManager,
        private val templateCategories: List<TemplateCategoryItemEntity>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Specific categories get a Category destination that holds their id. Any other category
        // opens the Default destination, and its id is not passed on.
        val categoryDestination: Parcelable = if (templateCategories[position].isSpecificCategory()) {
            CategoryDestination.Category(
                    templateCategories[position].templateCategoryId
            )
        } else {
            CategoryDestination.Default()
        }

        val templatePackListFragment = TemplatePackListFragment()
        val bundle = Bundle()
        // The receiving fragment must read this same key to find its destination.
        bundle.putParcelable("KEY_PACK_LIST_TYPE", categoryDestination)
        templatePackListFragment.arguments = bundle
        return templatePackListFragment

    }

    /**
     * Positions run from 0 to size - 1, matching the indexes used in getItem and getPageTitle.
     */
    override fun getCount(): Int = templateCategories.size

    override fun getPageTitle(position: Int): CharSequence {
        return templateCategories[position].templateCategoryName
    }
}
