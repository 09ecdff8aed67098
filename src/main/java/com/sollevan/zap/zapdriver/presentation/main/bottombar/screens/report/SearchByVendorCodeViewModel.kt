/*
 * Runs a search by vendor code and reports its progress and result to the UI through two LiveData
 * values. searchByVendor collects the use case's flow of Resource states and turns each one into a
 * UiState. A successful result that is not empty is also stored as the response model. Each call
 * cancels the previous search, so only one collection updates the state at a time.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.DispatchRequestSearchModel
import com.sollevan.zap.zapdriver.domain.usecase.SearchByVendorCodeUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.math.BigInteger

class SearchByVendorCodeViewModel(
    private  val searchByVendorCodeUC: SearchByVendorCodeUC
):ViewModel() {

    /**
     * Holds the running search so the next call can cancel it, and is null before the first
     * search.
     */
    var job: Job? = null

     private val _state= MutableLiveData(UiState())
    val dispatchRequestSearchStatus:LiveData<UiState>
            get()=_state



    /**
     * Starts with an empty model, so observers get a value before any search succeeds.
     */
    private val _searchByVendorParcelCode = MutableLiveData(DispatchRequestSearchModel())
    var searchByVendorParcelCodeResponse: LiveData<DispatchRequestSearchModel> =_searchByVendorParcelCode
    fun searchByVendor(vendorCode:BigInteger){
        // Only the latest search is kept running
        job?.cancel()
         // The flow is collected through launchIn on the main dispatcher, because LiveData.value
         // may only be set from the main thread. That collection is a child of this job, so
         // cancelling the job also stops its updates.
         job= viewModelScope.launch(Dispatchers.IO) {
             // The vendor code is passed to the use case unchanged.
             searchByVendorCodeUC(vendorCode = vendorCode).onEach { pack->
                 when(pack){
                     is Resource.Loading->{
                         // Loading clears the network flag so an earlier error is not shown while
                         // the request runs.
                         _state.value= UiState(isLoading =  true, isNetworkErr = false)
                     }
                     is Resource.Success->{
                         // A null result makes the safe call yield null, which counts as empty.
                         // That case takes the else branch with code 0 and leaves the stored model
                         // unchanged.
                         if (!pack.data?.toString().isNullOrEmpty()){
                             _state.value=UiState(
                                 isLoading = false,
                                 successSearchByVendorToCode = 1,
                                 isNetworkErr = false,
                             )
                             _searchByVendorParcelCode.value=pack.data!!
                         }
                         else{
                             _state.value= UiState(
                                 isLoading = false,
                                 successSearchByVendorToCode = 0,
                                 isNetworkErr = false,
                             )
                         }
                     }
                     is Resource.Internet->{
                         _state.value = UiState(isLoading = false,isNetworkErr = true)
                     }
                     is Resource.Error->{
                         // Only the message is set here, and the network flag keeps its UiState
                         // default.
                         _state.value= UiState(isLoading = false, msg = pack.message.toString())
                     }
                     is Resource.SocketException->{
                         // A socket exception is reported with its message, with the network
                         // flag off.
                         _state.value=UiState(isLoading = false, msg = pack.message.toString(), isNetworkErr = false)
                     }
                     else->{}
                 }
             }.launchIn(this + Dispatchers.Main)
         }
    }
}
