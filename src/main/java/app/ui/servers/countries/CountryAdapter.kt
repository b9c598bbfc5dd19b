/*
 * Shows countries as an outer list whose rows each hold an inner list of that country's servers.
 * Setting countries redraws every row. Each bind gives the row's inner RecyclerView a new
 * ServerAdapter over that country's servers. The inner adapter binds each server's name and a
 * click listener, and the listener reaches the hosting Activity through the row's context.
 */
package app.ui.servers.countries

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.CountryItemBinding
import app.ui.bindings.ServerItemBinding
import com.selnetra.app.domain.models.Country
import com.selnetra.app.domain.models.Server

/**
 * One row per country, with the country's servers in a nested list. A server's connect button
 * returns RESULT_OK with the server's name as "keyServerName" and closes the list.
 */
class CountryAdapter : RecyclerView.Adapter<CountryAdapter.CountryHolder>() {

    var countries: List<Country> = emptyList()
        set(value) {
            field = value
            // No diff is computed, so any change, even to one country, rebinds all rows.
            notifyDataSetChanged()
        }

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryHolder(CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: CountryHolder, position: Int) {
        val country = countries[position]
        holder.binding.nameText.text = country.name
        // A new adapter on each bind keeps a recycled row from showing the servers of the country
        // it held before.
        holder.binding.serversList.adapter = ServerAdapter(country.servers)
    }

    class CountryHolder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.card)

    class ServerHolder(val binding: ServerItemBinding) : RecyclerView.ViewHolder(binding.root)

    class ServerAdapter(private val servers: List<Server>) : RecyclerView.Adapter<ServerHolder>() {

        override fun getItemCount() = servers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ServerHolder(ServerItemBinding.inflate(LayoutInflater.from(parent.context), parent))

        override fun onBindViewHolder(holder: ServerHolder, position: Int) {
            val server = servers[position]
            holder.binding.nameText.text = server.name
            // The listener captures this bind's server, so a recycled holder gets a new listener
            // with its new server each time it is bound.
            holder.binding.connectButton.setOnClickListener {
                // The cast needs the row to have been inflated from an Activity context, since the
                // views carry parent.context.
                val activity = holder.itemView.context as Activity
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("keyServerName", server.name))
                activity.finish()
            }
        }
    }
}
