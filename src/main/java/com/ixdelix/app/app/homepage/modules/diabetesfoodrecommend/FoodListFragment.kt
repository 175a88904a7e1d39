/*
 * Shows one meal's recommended foods as a four-column grid of picture, name and GI, reading the
 * list once from the fragment arguments. An empty or missing list also shows the empty-state view.
 * Tapping a food looks up a web URL by the food's id and opens it, or shows a short failure toast.
 */
package com.ixdelix.app.app.homepage.modules.diabetesfoodrecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdelix.app.R
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.DiabetesFoodRecommendBean.RecommendFoodBean
import com.ixdelix.dataserviceslibrary.repositories.RepositoryFactory
import com.ixdelix.dataserviceslibrary.repositories.observeSafely
import com.ixdelix.dataserviceslibrary.repositories.web.WebUrls
import com.bumptech.glide.Glide

/**
 * One meal's page of the home "控糖食谱" card: the recommended foods (argument "foodList", a list of
 * [RecommendFoodBean]) with their GI; a food opens its encyclopedia page.
 */
class FoodListFragment : Fragment() {

    /**
     * Lazy, so the arguments are read on first use in onViewCreated. Missing arguments or a
     * missing key give an empty list, not null.
     */
    private val foods: List<RecommendFoodBean> by lazy {
        arguments?.getParcelableArrayList<RecommendFoodBean>("foodList").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.home_module_diabetes_food_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_food_list)
        list.layoutManager = GridLayoutManager(view.context, 4)
        list.adapter = FoodAdapter(foods)
        // The grid stays in place even when empty; only the empty-state view toggles. For example,
        // zero foods make it VISIBLE and three foods make it GONE.
        view.findViewById<View>(R.id.tv_food_list_empty).visibility = if (foods.isEmpty()) View.VISIBLE else View.GONE
    }

    private class FoodHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ImageView = view.findViewById(R.id.iv_food_picture)
        val name: TextView = view.findViewById(R.id.tv_food_name)
        val gi: TextView = view.findViewById(R.id.tv_food_gi)
    }

    /**
     * Keeps the list it was given and never changes it, so the item count stays fixed for the life
     * of this view.
     */
    private class FoodAdapter(private val foods: List<RecommendFoodBean>) : RecyclerView.Adapter<FoodHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodHolder =
                FoodHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_module_diabetes_food_list_item, parent, false))

        override fun getItemCount(): Int = foods.size

        override fun onBindViewHolder(holder: FoodHolder, position: Int) {
            val food = foods[position]
            // A null name shows as empty text.
            holder.name.text = food.name.orEmpty()
            holder.gi.text = "GI ${food.gi}"
            Glide.with(holder.picture).load(food.picture).into(holder.picture)
            // The listener is set on every bind, so a recycled holder always captures its current
            // food. The lookup key is the id as text, e.g. id 42 becomes "42". A failed lookup
            // shows the toast through the application context.
            holder.itemView.setOnClickListener {
                RepositoryFactory.getWebRepository().getUrlByName(food.id.toString())
                        .observeSafely()
                        .subscribe({ url: String -> WebUrls.openPage(url) }, { _: Throwable ->
                            Toast.makeText(holder.itemView.context.applicationContext, "页面打开失败", Toast.LENGTH_SHORT).show()
                        })
            }
        }
    }
}
