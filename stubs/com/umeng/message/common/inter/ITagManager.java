// Stand-in for Umeng push's tag manager type (com.umeng.message.common.inter.ITagManager): holds only its result.
package com.umeng.message.common.inter;

public interface ITagManager {

    class Result {
        public String status;

        public Result(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Result{status=" + status + "}";
        }
    }
}
