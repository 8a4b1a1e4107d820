package com.bramerel.editor.evtenex.ui.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.background.colors.ChangeObserver
import app.background.ui.ObserverDispatcher
import app.databinding2.MainNavBinding
import app.di.EditorActionArgs
import app.evtenex.main.BaseMainActivity
import app.hilt.fragments.ResultObserver
import app.ui.base.ProjectSizeEvent
import app.ui.base.ProjectSizeSharedViewModel
import com.bramerel.editor.data_projects.datasource.local.model.ProjectItemEntity
import com.bramerel.editor.evtenex.R
import com.bramerel.editor.evtenex.ui.main.editor.model.EditorFragmentLaunchData
import com.bramerel.editor.feature_projects.ProjectSelectionViewModel
import com.bramerel.editor.feature_templates.TemplateSelectionViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragments.VisibilityCallback
import statusbar.FragmentThemeCallback

/**
 * The main screen: the nav host with the templates, projects and settings tabs on the bottom
 * navigation, and the create button. It opens the editor for a new blank project, a project made
 * from a template or a saved project, and the template creator for an exported project.
 */
@AndroidEntryPoint
class MainActivity : BaseMainActivity() {

    companion object {
        /** The tab the bottom navigation starts on. */
        const val DEFAULT_SELECTION = R.id.templateSelectionFragment
    }

    @JvmField
    val flowViewModel: Lazy<MainViewModel> = viewModels()

    @JvmField
    internal val templateSelectionViewModel: Lazy<TemplateSelectionViewModel> = viewModels()

    val projectSelectionViewModel: ProjectSelectionViewModel by viewModels()

    private val projectSizeViewModel: ProjectSizeSharedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MainNavBinding>(this, R.layout.activity_main)
        binding.bottomNavigation.setupWithNavController(getNavController())
        binding.createProjectButton.setOnClickListener(app.background.ui2.ClickDispatcher(this, 12))

        supportFragmentManager.registerFragmentLifecycleCallbacks(VisibilityCallback { show ->
            binding.bottomNavigation.isVisible = show
            binding.createProjectButton.isVisible = show
        }, true)
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentThemeCallback { theme ->
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = theme.isLight
        }, true)

        flowViewModel.value.uiEvent.observe(this, ChangeObserver(this, 7))
        templateSelectionViewModel.value.action.observe(this, ObserverDispatcher(this, 6))
        projectSelectionViewModel.selectedItems.observe(this, ResultObserver(this, 8))
        projectSelectionViewModel.selectionState.observe(this) { openEditor(it.projectItemEntity, false) }
        projectSizeViewModel.projectSizeEvent.observe(this) { event ->
            if (event is ProjectSizeEvent.SizeSelected) {
                flowViewModel.value.requestNewProject(event.width, event.height)
            }
        }
    }

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Opens the editor on a saved project; one just made from a template first asks for the photos
     * of its slots.
     */
    fun openEditor(project: ProjectItemEntity, showMediaSelection: Boolean) {
        getNavController().navigate(EditorActionArgs(
            EditorFragmentLaunchData(project.projectSize, project.projectType, project, showMediaSelection)
        ))
    }
}
