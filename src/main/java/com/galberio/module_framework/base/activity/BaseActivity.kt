/*
 * Adds nothing to AppCompatActivity; subclasses get its behaviour unchanged.
 */
package com.galberio.module_framework.base.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
