package com.syrovio.commonmodule.ext

import androidx.lifecycle.ViewModel
import com.syrovio.commonmodule.service.HttpThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [ViewModel.launch] with the view model passed first, as `launch(this, {...}, error = {...})`.
 */
fun launch(
    viewModel: ViewModel,
    block: suspend CoroutineScope.() -> Unit,
    error: (HttpThrowable) -> Unit
): Job? = viewModel.launch(block, error)
