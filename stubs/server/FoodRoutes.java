// Backend stand-in (see BackendServer): the food calls of the diet diary's photo recognition and glycaemic-load calculator.
// Recognising food in a picture is a trained model's work; this stand-in only looks at the picture's mean colour and
// answers the foods of the library class whose colour is nearest (nothing when the picture can't be read).
package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.SIGNED;
import static server.BackendServer.Shape.E;
import static server.BackendServer.a;
import static server.BackendServer.o;

final class FoodRoutes {
    /** A typical colour of each class in CareRoutes.CLASSES (staple, meat and eggs, vegetables, fruit, milk and soy, drinks). */
    static final int[][] CLASS_COLOURS = {{230, 220, 190}, {170, 90, 60}, {60, 150, 60}, {235, 140, 40}, {250, 250, 245}, {70, 35, 20}};

    private FoodRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.on("tang/food/newFoodIdentify", E, SIGNED, r -> {
            String url = r.files.getOrDefault("imageFile", "");
            int cls = url.isEmpty() ? -1 : nearestClass(st.fileAt(url));
            List<JsonObject> found = new ArrayList<>();
            if (cls >= 0) for (JsonObject f : st.list(0, "food")) if (CareRoutes.CLASSES[cls].equals(f.get("className").getAsString())) found.add(0, f);
            List<JsonObject> out = new ArrayList<>(); // in the library's order
            for (JsonObject f : found) if (out.size() < 3) out.add(recognised(f));
            return o("foodList", a(out), "imageUrl", url);
        });
        // foods of the same class that have a GI, for a food without one
        s.on("tang/food/loadSimilarityFood", E, SIGNED, r -> {
            JsonObject f = st.find(0, "food", r.id("foodId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.list(0, "food")) {
                if (f != null && x != f && x.get("className").equals(f.get("className")) && !"0".equals(x.get("gi").getAsString())) {
                    out.add(0, recognised(x)); // in the library's order
                }
            }
            return out;
        });
        s.on("tang/food/addSearchLogs", E, SIGNED, r -> {
            JsonObject f = st.find(0, "food", r.id("foodId"));
            if (f == null) throw new BackendServer.Fail("食物不存在");
            st.add(r.user.id, "foodSearch", o("keyWord", f.get("itemName").getAsString(), "foodName", f.get("itemName").getAsString(),
                    "foodId", f.get("id").getAsInt(), "hasResult", 1, "userId", r.user.id));
            return o();
        });
    }

    /** The class whose colour is nearest the picture's mean colour, or -1 for a picture that can't be read. */
    static int nearestClass(byte[] picture) {
        BufferedImage img = BackendServer.image(picture);
        if (img == null) return -1;
        long[] sum = new long[3];
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                sum[0] += rgb >> 16 & 0xff;
                sum[1] += rgb >> 8 & 0xff;
                sum[2] += rgb & 0xff;
            }
        }
        long n = (long) img.getWidth() * img.getHeight(), best = Long.MAX_VALUE;
        int cls = -1;
        for (int i = 0; i < CLASS_COLOURS.length; i++) {
            long d = 0;
            for (int c = 0; c < 3; c++) d += (sum[c] / n - CLASS_COLOURS[i][c]) * (sum[c] / n - CLASS_COLOURS[i][c]);
            if (d < best) {
                best = d;
                cls = i;
            }
        }
        return cls;
    }

    /** A library food as the recognition answers it (per 100 g; the library knows no ways of cooking it). */
    private static JsonObject recognised(JsonObject f) {
        double gi = Double.parseDouble("0" + f.get("gi").getAsString()), carbs = Double.parseDouble("0" + f.get("carbohydrate").getAsString());
        return o("id", f.get("id").getAsInt(), "name", f.get("itemName").getAsString(), "calory", f.get("calorie").getAsString(),
                "gi", gi, "gl", Math.round(gi * carbs) / 100.0, "protein", f.get("protein").getAsString(), "fat", f.get("fat").getAsString(),
                "carbohydrate", f.get("carbohydrate").getAsString(), "picture", f.get("iconUrl").getAsString(), "weight", "100",
                "sort", f.get("className").getAsString(), "extFoods", a());
    }
}
