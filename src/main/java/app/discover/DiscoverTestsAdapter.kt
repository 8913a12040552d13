/*
 * Shows one header row per entry in tests. The default one-element list gives exactly one header,
 * and binding does nothing.
 */
package app.discover

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

@SuppressLint("NotifyDataSetChanged")
class DiscoverTestsAdapter :
    RecyclerView.Adapter<TestsHeaderViewHolder>() {
    /**
     * Only the size of this list is read here.
     */
    var tests: List<Int> = listOf(1)

    override fun getItemCount() = tests.size

    override fun onBindViewHolder(holder: TestsHeaderViewHolder, position: Int) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestsHeaderViewHolder =
        TestsHeaderViewHolder(parent)
}
