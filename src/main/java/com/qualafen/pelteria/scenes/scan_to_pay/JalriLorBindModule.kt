/*
 * An empty Dagger module interface that declares no bindings.
 */
package com.qualafen.pelteria.scenes.scan_to_pay

import dagger.Module

@Module
interface JalriLorBindModule
