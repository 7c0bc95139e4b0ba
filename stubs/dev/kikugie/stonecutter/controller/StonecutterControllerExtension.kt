// Stands in for Stonecutter's controller, which Maven Central does not serve.
package dev.kikugie.stonecutter.controller

import org.gradle.api.DefaultTask
import org.gradle.api.Project

open class StonecutterControllerExtension(project: Project) {
    val tasks = Tasks(project)

    class Tasks(project: Project) {
        val switch = project.subprojects.associateWith { project.tasks.register("Set active project to ${it.name}", DefaultTask::class.java) }
    }
}
