/*
 * Shows the comment messages of one live session in a RecyclerView fed by LiveMessagesViewModel.
 * newInstance stores the LiveModel in arguments, and onViewCreated attaches the adapter.
 * onActivityCreated then injects the view model using the model's liveId. It starts observing
 * messageData and replaces the adapter's list on each non-empty update.
 */
package com.soltevik.android.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.live.R
import com.soltevik.android.live.dagger.message.inject
import com.soltevik.android.live.ui.adapter.LiveMessageAdapter
import com.soltevik.android.live.ui.vm.LiveMessagesViewModel
import kotlinx.android.synthetic.main.live_messages_fragment.view.*
import javax.inject.Inject

/**
 * Live评论列表
 */
class LiveMessagesFragment : Fragment() {

    companion object {
        /**
         * The argument named liveId is the whole LiveModel, and only its liveId field is later
         * used, for injection.
         */
        fun newInstance(liveId: LiveModel): LiveMessagesFragment {
            val fragment = LiveMessagesFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_LIVE_ID, liveId)
            fragment.arguments = bundle
            return fragment
        }

        private const val EXTRA_LIVE_ID = "extra_live_id"
    }

    /**
     * Set only by inject in onActivityCreated; because it is lateinit, reading it before that
     * throws.
     */
    @Inject
    lateinit var viewModel: LiveMessagesViewModel

    /**
     * Must come from newInstance; a missing argument makes the cast throw on first access.
     */
    private val liveModelData: LiveModel by lazy {
        arguments?.getSerializable(EXTRA_LIVE_ID) as LiveModel
    }

    private val messageAdapter: LiveMessageAdapter by lazy {
        LiveMessageAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.live_messages_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is bound here, before any data arrives, so updates observed in
        // onActivityCreated land in a list that is already attached.
        requireView().rv_live_message.layoutManager = LinearLayoutManager(context)
        requireView().rv_live_message.adapter = messageAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to run before the observe call below, since that is the first read of
        // viewModel.
        inject(liveModelData.liveId, this)
        // Observing with the view lifecycle owner ties updates to the view's lifecycle. An empty list is
        // ignored, so messages already shown stay on screen.
        viewModel.messageData.observe(viewLifecycleOwner, { list ->
            if (list.isNotEmpty()) {
                // The cast to MutableList relies on the list emitted by messageData being mutable
                // at runtime.
                @Suppress("UNCHECKED_CAST")
                messageAdapter.setNewInstance(list as MutableList<LiveMessageModel>)
            }
        })
    }
}
