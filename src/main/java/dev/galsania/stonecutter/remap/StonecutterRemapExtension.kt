/*
 * Gradle extension holding remap settings; Gradle supplies the implementations of the abstract
 * properties.
 */
package dev.galsania.stonecutter.remap

import org.gradle.api.provider.ListProperty
import org.gradle.api.provider.Property

abstract class StonecutterRemapExtension {
    abstract val baseVersion: Property<String>
    abstract val manageImports: Property<Boolean>
    abstract val enableMessageCollector: Property<Boolean>
    abstract val links: ListProperty<String>

    /**
     * Defaults: imports managed, message collector off; explicitly set values override these.
     */
    init {
        manageImports.convention(true)
        enableMessageCollector.convention(false)
    }
}
