// Stand-in for UltimateRecyclerView's horizontal divider decoration and its builder (a_2):
// new b.a_2(context).a(color).b(size in px).a(visibility provider).b() makes the decoration.
package com.marshalchen.ultimaterecyclerview.a;

import android.content.Context;
import android.graphics.Color;

public class b extends com.marshalchen.ultimaterecyclerview.a.a_2 {

    protected b(int color, int size, g visibilityProvider) {
        super(color, size, visibilityProvider);
    }

    public static class a_2 {
        private int color = Color.LTGRAY;
        private int size;
        private g visibilityProvider;

        /**
         * Starts with a light grey divider 1 dp thick, shown below every row.
         */
        public a_2(Context context) {
            size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        public a_2 a(int color) {
            this.color = color;
            return this;
        }

        public a_2 b(int size) {
            this.size = size;
            return this;
        }

        public a_2 a(g visibilityProvider) {
            this.visibilityProvider = visibilityProvider;
            return this;
        }

        public b b() {
            return new b(color, size, visibilityProvider);
        }
    }
}
