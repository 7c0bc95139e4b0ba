/*
 * Sets up remapping for a Stonecutter build. The root plugin registers a stonecutterRemap
 * extension and disables the controller's switch tasks. After the root project is evaluated, it
 * applies the worker plugin to each subproject. The worker only creates an empty extension, which
 * the root then fills with copies of its own values.
 */
package dev.galsania.stonecutter.remap

import dev.kikugie.stonecutter.controller.StonecutterControllerExtension
import org.gradle.api.Plugin
import org.gradle.api.Project

class StonecutterRemapRootPlugin : Plugin<Project> {
    override fun apply(project: Project) = project.run {
        requireStonecutter(project)

        val rootExtension = extensions.create("stonecutterRemap", StonecutterRemapExtension::class.java)
        // Falls back to 1.0 when the baseVersion Gradle property is unset.
        rootExtension.baseVersion.convention(providers.gradleProperty("baseVersion").orElse("1.0"))

        // Version switching is handled by remapping, so the controller's switch tasks are disabled.
        val stonecutterExtension = extensions.getByType(StonecutterControllerExtension::class.java)
        stonecutterExtension.tasks.switch.values.forEach { taskProvider ->
            taskProvider.configure {
                it.isEnabled = false
            }
        }


        // Runs after the root build script so get() sees its settings; the copied values are fixed
        // at this point and do not follow later changes.
        afterEvaluate {
            subprojects.forEach { subproject ->
                subproject.pluginManager.apply("dev.galsania.stonecutter.remap.worker")
                val sub = subproject.extensions.getByType(StonecutterRemapExtension::class.java)
                sub.baseVersion.set(rootExtension.baseVersion.get())
                sub.manageImports.set(rootExtension.manageImports.get())
                sub.enableMessageCollector.set(rootExtension.enableMessageCollector.get())
                sub.links.addAll(rootExtension.links)
            }
        }
    }
}

class StonecutterRemapWorkerPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.extensions.create("stonecutterRemap", StonecutterRemapExtension::class.java)
    }
}

/**
 * getByType throws when the controller extension is missing, which stops the plugin from applying;
 * the returned value is not used.
 */
private fun requireStonecutter(project: Project) = project.extensions.getByType(StonecutterControllerExtension::class.java)
