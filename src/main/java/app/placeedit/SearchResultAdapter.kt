/*
 * Binds items by position into item_search_result rows, looking up the two text views on every
 * bind. query is read at bind time, so a new query turns bold only after the rows are rebound.
 */
package app.placeedit

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralretra.weathersunnypro.R
import com.ralretra.weathersunnypro.vo.WorldCity
import extensions.setClickListener

/**
 * The place list's search results (item_search_result): each city with its region and country, the
 * typed query in bold. A tap hands the city to clickListener.
 */
class SearchResultAdapter(
    private val items: List<WorldCity>,
    @JvmField val clickListener: (WorldCity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var query: String = ""

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val city = items[position]
        val name = SpannableString(city.city)
        // The search ignores case: query "par" in "Paris" gives start 0 and bolds characters 0 to
        // 3. An empty query would match at 0, hence the isNotEmpty check.
        val start = city.city.indexOf(query, ignoreCase = true)
        if (query.isNotEmpty() && start >= 0) {
            name.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_search_city)!!.text = name
        // A null or empty adminName is dropped, as is a null country, giving "Ontario, Canada" or
        // only "Canada".
        holder.itemView.findViewById<TextView>(R.id.tv_search_region)!!.text =
            listOfNotNull(city.adminName?.takeIf { it.isNotEmpty() }, city.country).joinToString(", ")
        setClickListener(holder.itemView) { clickListener(city) }
    }
}
