/*
 * Abstract activity over DataBindingActivity that declares no members of its own.
 */
package com.calleza.aichat.base

abstract class PermissionBaseActivity : DataBindingActivity()
