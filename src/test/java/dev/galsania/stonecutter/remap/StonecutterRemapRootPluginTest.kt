/*
 * Applies the plugin to a root project with one subproject, then checks the subproject's base
 * version and the root's task after evaluation.
 */
package dev.galsania.stonecutter.remap

import dev.kikugie.stonecutter.controller.StonecutterControllerExtension
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.testfixtures.ProjectBuilder
import org.testng.annotations.Test

class StonecutterRemapRootPluginTest {
    @Test
    fun configuresVersions() {
        val root = ProjectBuilder.builder().build() as ProjectInternal
        val sub = ProjectBuilder.builder().withParent(root).build()
        root.extensions.create("stonecutter", StonecutterControllerExtension::class.java, root)
        root.pluginManager.apply("dev.galsania.stonecutter.remap")
        // Runs the root's afterEvaluate listeners directly so their configuration happens within
        // the test.
        root.projectEvaluationBroadcaster.afterEvaluate(root, root.state)
        check(sub.extensions.getByType(StonecutterRemapExtension::class.java).baseVersion.get() == "1.0")
        // The switch task registered for sub is the root's only task.
        check(!root.tasks.single().enabled)
    }
}
