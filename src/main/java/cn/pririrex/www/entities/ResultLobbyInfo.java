/*
 * Maps a lobby JSON payload onto plain Gson-bound objects. The root holds four JSON arrays (ssc,
 * klsf, k3 and the key 11x5) and two JSON objects, sporttery and digit, whose nested classes each
 * bind one inner key to one entry. Gson fills fields by name, so the key names and value shapes in
 * the JSON must fit the field names and types declared here, and the only explicit key mappings
 * are the two @SerializedName annotations. No method computes anything: getters and setters only
 * read and write fields. A key missing from the JSON leaves its field null, or 0 for the int
 * counters.
 */
package cn.pririrex.www.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree handed to Gson. It declares no constructor, so Gson creates it through the
 * implicit no-arg constructor, then assigns fields by reflection and silently skips JSON keys that
 * match no field.
 */
public class ResultLobbyInfo {

    /**
     * Bound to a JSON array, so an object in its place makes Gson fail with a syntax error. A
     * missing key leaves the list null rather than empty, so callers must check for null before
     * iterating.
     */
    private List<SscEntity> ssc;
    private List<KlsfEntity> klsf;
    private List<K3Entity> k3;
    /**
     * The key 11x5 starts with a digit and cannot be a Java identifier, so this annotation maps it
     * onto value11x5. Gson also uses it when writing, so toJson emits 11x5 again. Renaming the
     * field is harmless, but removing the annotation would make Gson look for a key named
     * value11x5 and leave this list null.
     */
    @SerializedName("11x5")
    private List<Entity11x5> value11x5;
    /**
     * Unlike the four lists, this field and digit each bind a single JSON object whose inner keys
     * each fill one typed field.
     */
    private SportteryEntity sporttery;
    /**
     * Null when the payload has no digit key, so a chained call such as getDigit().getSsq() then
     * throws a NullPointerException.
     */
    private DigitEntity digit;

    /**
     * Returns the stored reference itself, so adding or removing elements through the result
     * changes this object's list.
     */
    public List<SscEntity> getSsc() {
        return ssc;
    }
    public List<KlsfEntity> getKlsf() {
        return klsf;
    }
    public List<K3Entity> getK3() {
        return k3;
    }
    public List<Entity11x5> getValue11x5() {
        return value11x5;
    }
    public SportteryEntity getSporttery() {
        return sporttery;
    }
    public DigitEntity getDigit() {
        return digit;
    }

    /**
     * Gson never calls these setters while parsing, because it writes the fields directly. Checks
     * or conversions added here would run only for code that calls them explicitly.
     */
    public void setSsc(List<SscEntity> ssc) {
        this.ssc = ssc;
    }
    public void setKlsf(List<KlsfEntity> klsf) {
        this.klsf = klsf;
    }
    public void setK3(List<K3Entity> k3) {
        this.k3 = k3;
    }
    /**
     * Stores the caller's list without copying it, so later changes to that list show through
     * getValue11x5.
     */
    public void setValue11x5(List<Entity11x5> value11x5) {
        this.value11x5 = value11x5;
    }
    public void setSporttery(SportteryEntity sporttery) {
        this.sporttery = sporttery;
    }
    public void setDigit(DigitEntity digit) {
        this.digit = digit;
    }

    /**
     * Seven entries of three shapes sit under this object: dc and dcsfgg carry issue plus
     * counters; jclq and jczq carry time plus counters but no issue; the other three carry a
     * numbers list. Each field has its own type, so Gson picks the nested class from the declared
     * field type, and the content under each key must fit that class.
     */
    public static class SportteryEntity{
        private DcEntity dc;
        private DcsfggEntity dcsfgg;
        private JclqEntity jclq;
        private JczqEntity jczq;
        private LcbqcEntity lcbqc;
        private ScjqcEntity scjqc;
        private SfcEntity sfc;

        public DcEntity getDc() {
            return dc;
        }
        public DcsfggEntity getDcsfgg() {
            return dcsfgg;
        }
        public JclqEntity getJclq() {
            return jclq;
        }
        public JczqEntity getJczq() {
            return jczq;
        }
        public LcbqcEntity getLcbqc() {
            return lcbqc;
        }
        public ScjqcEntity getScjqc() {
            return scjqc;
        }
        public SfcEntity getSfc() {
            return sfc;
        }

        public void setDc(DcEntity dc) {
            this.dc = dc;
        }
        public void setDcsfgg(DcsfggEntity dcsfgg) {
            this.dcsfgg = dcsfgg;
        }
        public void setJclq(JclqEntity jclq) {
            this.jclq = jclq;
        }
        public void setJczq(JczqEntity jczq) {
            this.jczq = jczq;
        }
        public void setLcbqc(LcbqcEntity lcbqc) {
            this.lcbqc = lcbqc;
        }
        public void setScjqc(ScjqcEntity scjqc) {
            this.scjqc = scjqc;
        }
        public void setSfc(SfcEntity sfc) {
            this.sfc = sfc;
        }

        /**
         * Carries no time and no numbers; its progress is two int counters. Given total 10 and
         * finished 4, Gson stores 10 and 4. An absent counter key stays 0, so a missing counter
         * cannot be told apart from a real zero.
         */
        public static class DcEntity{
            private String cycle;
            private String issue;
            private String name;
            private String game;
            /**
             * Gson also reads a quoted numeric string such as "10" into this int. Text like "ten",
             * or a number beyond int range, fails the whole parse rather than just this field.
             */
            private int total;
            private int finished;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getGame() {
                return game;
            }
            public int getTotal() {
                return total;
            }
            public int getFinished() {
                return finished;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setTotal(int total) {
                this.total = total;
            }
            public void setFinished(int finished) {
                this.finished = finished;
            }
        }
        /**
         * Has the same six fields and types as DcEntity but is a distinct class. The two cannot be
         * assigned to each other, and a field added to one does not appear in the other.
         */
        public static class DcsfggEntity{
            private String cycle;
            private String issue;
            private String name;
            private String game;
            private int total;
            /**
             * Nothing links finished to total. A payload with total 10 and finished 12 is stored
             * as given, so a value derived as total minus finished can come out negative (here
             * -2).
             */
            private int finished;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getGame() {
                return game;
            }
            public int getTotal() {
                return total;
            }
            public int getFinished() {
                return finished;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setTotal(int total) {
                this.total = total;
            }
            public void setFinished(int finished) {
                this.finished = finished;
            }
        }
        /**
         * Has time but no issue field. If the JSON sends an issue key for this entry, Gson skips
         * it silently, so reading it would need a new field here.
         */
        public static class JclqEntity{
            private String cycle;
            private String name;
            private String game;
            /**
             * Kept as raw text with no date parsing, so comparing two times is a string
             * comparison. A bare JSON number in this slot is stored as its text.
             */
            private String time;
            private int total;
            private int finished;

            public String getCycle() {
                return cycle;
            }
            public String getName() {
                return name;
            }
            public String getGame() {
                return game;
            }
            public String getTime() {
                return time;
            }
            public int getTotal() {
                return total;
            }
            public int getFinished() {
                return finished;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setTotal(int total) {
                this.total = total;
            }
            public void setFinished(int finished) {
                this.finished = finished;
            }
        }
        /**
         * Mirrors JclqEntity field for field. Its cycle, name and game strings are null whenever
         * their keys are absent or JSON null, because no default text is filled in.
         */
        public static class JczqEntity{
            private String cycle;
            private String name;
            private String game;
            private String time;
            private int total;
            private int finished;

            public String getCycle() {
                return cycle;
            }
            public String getName() {
                return name;
            }
            public String getGame() {
                return game;
            }
            public String getTime() {
                return time;
            }
            public int getTotal() {
                return total;
            }
            public int getFinished() {
                return finished;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setTotal(int total) {
                this.total = total;
            }
            public void setFinished(int finished) {
                this.finished = finished;
            }
        }
        /**
         * First of the sporttery entries without counters; it carries a numbers list instead of
         * total and finished.
         */
        public static class LcbqcEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            /**
             * Each element is kept as text. A quoted "07" stays "07" and a bare JSON number 7
             * becomes "7", so those two do not compare equal. The list length is not checked, so
             * any count of elements is stored, including none.
             */
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Has the same fields as LcbqcEntity, declared in a different order. The order changes
         * nothing for Gson, because keys are matched by name, not by position.
         */
        public static class ScjqcEntity{
            private String cycle;
            private String name;
            private String time;
            private String game;
            private String issue;
            /**
             * A JSON null here and a missing key both leave this null; only an explicit [] yields
             * an empty list.
             */
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getGame() {
                return game;
            }

            public String getIssue() {
                return issue;
            }

            /**
             * Hands out the live list, so a caller that sorts or trims it for display alters what
             * later readers of this entry see.
             */
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setGame(String game) {
                this.game = game;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Structurally identical to ScjqcEntity. Gson builds this class only because the sfc field
         * is declared with this type.
         */
        public static class SfcEntity{
            private String cycle;
            private String name;
            private String time;
            private String game;
            private String issue;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public String getGame() {
                return game;
            }

            public String getIssue() {
                return issue;
            }

            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setGame(String game) {
                this.game = game;
            }

            public void setIssue(String issue) {
                this.issue = issue;
            }

            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
    }

    /**
     * Sixteen fields, each bound to a single JSON object rather than an array. A payload that
     * sends an array under any of these keys makes Gson fail; it does not fall back to taking the
     * first element.
     */
    public static class DigitEntity{
        private SsqEntity ssq;
        /**
         * Like 11x5 at the root, 15x5 cannot be an identifier, so this annotation is the only link
         * between that key and value15x5. The nested type name Entity15x5 plays no part in the
         * mapping.
         */
        @SerializedName("15x5")
        private Entity15x5 value15x5;
        private Df61Entity df61;
        private Nyfc36x7Entity nyfc36x7;
        private Nyfc26x5Entity nyfc26x5;
        private DltEntity dlt;
        private Fc3dEntity fc3d;
        private Pl5Entity pl5;
        private Pl3Entity pl3;
        private QxcEntity qxc;
        private GdhcyEntity gdhcy;
        private QlcEntity qlc;
        private Jstc7wsEntity jstc7ws;
        private Hn4j1Entity hn4j1;
        private SzfcEntity szfc;
        /**
         * A digit key not among these sixteen is dropped during parsing without an error. Reading
         * a new key means adding a field here, plus accessors for callers.
         */
        private Shttcx4Entity shttcx4;

        public SsqEntity getSsq() {
            return ssq;
        }
        public Entity15x5 getValue15x5() {
            return value15x5;
        }
        public Df61Entity getDf61() {
            return df61;
        }
        public Nyfc36x7Entity getNyfc36x7() {
            return nyfc36x7;
        }
        public Nyfc26x5Entity getNyfc26x5() {
            return nyfc26x5;
        }
        public DltEntity getDlt() {
            return dlt;
        }
        public Fc3dEntity getFc3d() {
            return fc3d;
        }
        public Pl5Entity getPl5() {
            return pl5;
        }
        public Pl3Entity getPl3() {
            return pl3;
        }
        public QxcEntity getQxc() {
            return qxc;
        }
        public GdhcyEntity getGdhcy() {
            return gdhcy;
        }
        public QlcEntity getQlc() {
            return qlc;
        }
        public Jstc7wsEntity getJstc7ws() {
            return jstc7ws;
        }
        public Hn4j1Entity getHn4j1() {
            return hn4j1;
        }
        public SzfcEntity getSzfc() {
            return szfc;
        }
        public Shttcx4Entity getShttcx4() {
            return shttcx4;
        }


        /**
         * None of these setters rejects null, and passing null clears the entry. Getters can
         * therefore return null after a caller's set, as well as after a parse where the key was
         * missing.
         */
        public void setSsq(SsqEntity ssq) {
            this.ssq = ssq;
        }
        public void setValue15x5(Entity15x5 value15x5) {
            this.value15x5 = value15x5;
        }
        public void setDf61(Df61Entity df61) {
            this.df61 = df61;
        }
        public void setNyfc36x7(Nyfc36x7Entity nyfc36x7) {
            this.nyfc36x7 = nyfc36x7;
        }
        public void setNyfc26x5(Nyfc26x5Entity nyfc26x5) {
            this.nyfc26x5 = nyfc26x5;
        }
        public void setDlt(DltEntity dlt) {
            this.dlt = dlt;
        }
        public void setFc3d(Fc3dEntity fc3d) {
            this.fc3d = fc3d;
        }
        public void setPl5(Pl5Entity pl5) {
            this.pl5 = pl5;
        }
        public void setPl3(Pl3Entity pl3) {
            this.pl3 = pl3;
        }
        public void setQxc(QxcEntity qxc) {
            this.qxc = qxc;
        }
        public void setGdhcy(GdhcyEntity gdhcy) {
            this.gdhcy = gdhcy;
        }
        public void setQlc(QlcEntity qlc) {
            this.qlc = qlc;
        }
        public void setJstc7ws(Jstc7wsEntity jstc7ws) {
            this.jstc7ws = jstc7ws;
        }
        public void setHn4j1(Hn4j1Entity hn4j1) {
            this.hn4j1 = hn4j1;
        }
        public void setSzfc(SzfcEntity szfc) {
            this.szfc = szfc;
        }
        public void setShttcx4(Shttcx4Entity shttcx4) {
            this.shttcx4 = shttcx4;
        }

        /**
         * This is the six-field shape shared by most digit entries: five strings and a numbers
         * list, with no counters.
         */
        public static class Shttcx4Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Another independent copy of the six-field shape. It shares no superclass with its
         * siblings, so code that handles several of them must call each type's getters separately.
         */
        public static class SzfcEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * No field has an initializer, so every field starts null. An entry present in the JSON as
         * {} therefore yields an instance whose six fields are all null.
         */
        public static class Hn4j1Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Records no progress counters, unlike the dc and jclq style entries. Any total or
         * finished keys sent under jstc7ws are skipped.
         */
        public static class Jstc7wsEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Filled only from the qlc key of the digit object. Its issue and cycle are separate
         * strings, and nothing here checks that they agree with each other or follow any format.
         */
        public static class QlcEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Mutable like every class in this tree. Any holder of the instance can change its fields
         * through the setters, and every other holder of the same instance sees the change.
         */
        public static class GdhcyEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        public static class QxcEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            /**
             * Keeps the order of the JSON array, with no sorting or removal of duplicates.
             * ["3","3","1"] is stored exactly as sent.
             */
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * The name and game strings are read from keys of those names. Neither is compared with
         * the key this entry came from, so an entry under pl3 whose game text says something else
         * is kept as is.
         */
        public static class Pl3Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * When written back with toJson, null fields are left out under Gson's default settings. A
         * round trip of a partly filled entry therefore drops those keys instead of writing nulls.
         */
        public static class Pl5Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * The only digit entry with a second list. Besides numbers it binds sjh, which is read the
         * same way and is null when its key is absent, whether or not numbers is present.
         */
        public static class Fc3dEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;
            private List<String> sjh;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }
            public List<String> getSjh() {
                return sjh;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
            public void setSjh(List<String> sjh) {
                this.sjh = sjh;
            }
        }
        /**
         * Holds all its values in the single numbers list and, unlike SsqEntity, has no extra
         * single-value field. Any grouping of elements must be worked out by callers from list
         * positions.
         */
        public static class DltEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        public static class Nyfc26x5Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * A separate type from Nyfc26x5Entity despite identical fields. A payload that swapped the
         * two keys would still parse, because both classes accept the same inner keys.
         */
        public static class Nyfc36x7Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * If the numbers key holds a single string instead of an array, this entry does not parse,
         * because Gson expects an array for a List<String> field.
         */
        public static class Df61Entity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Carries a prefix because a class name cannot start with a digit either. Only the
         * annotated field in DigitEntity decides which key fills it.
         */
        public static class Entity15x5{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
        }
        /**
         * Adds luckyBlue as one String next to the numbers list, so it holds a single value, not a
         * list. A JSON array under that key fails the parse.
         */
        public static class SsqEntity{
            private String cycle;
            private String issue;
            private String name;
            private String time;
            private String game;
            private List<String> numbers;
            /**
             * Under Gson's default identity naming, the match is case-sensitive. A key spelled
             * luckyblue would be skipped and leave this null.
             */
            private String luckyBlue;

            public String getCycle() {
                return cycle;
            }
            public String getIssue() {
                return issue;
            }
            public String getName() {
                return name;
            }
            public String getTime() {
                return time;
            }
            public String getGame() {
                return game;
            }
            public List<String> getNumbers() {
                return numbers;
            }
            /**
             * Returns the value as parsed; a bare JSON number here comes back as its text, so 12
             * becomes "12".
             */
            public String getLuckyBlue() {
                return luckyBlue;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
            public void setIssue(String issue) {
                this.issue = issue;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setTime(String time) {
                this.time = time;
            }
            public void setGame(String game) {
                this.game = game;
            }
            public void setNumbers(List<String> numbers) {
                this.numbers = numbers;
            }
            public void setLuckyBlue(String luckyBlue) {
                this.luckyBlue = luckyBlue;
            }
        }
    }

    /**
     * Element type of the root 11x5 list. Each array element becomes its own instance, so an array
     * of three objects yields three separate Entity11x5 objects in array order.
     */
    public static class Entity11x5{
        private String cycle;
        private String issue;
        private String name;
        private String time;
        private String game;
        private List<String> numbers;

        public String getCycle() {
            return cycle;
        }
        public String getIssue() {
            return issue;
        }
        public String getName() {
            return name;
        }
        public String getTime() {
            return time;
        }
        public String getGame() {
            return game;
        }
        public List<String> getNumbers() {
            return numbers;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }
        public void setIssue(String issue) {
            this.issue = issue;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setTime(String time) {
            this.time = time;
        }
        public void setGame(String game) {
            this.game = game;
        }
        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }
    }

    /**
     * Element type of the k3 list. A JSON null inside the array becomes a null entry in the list
     * rather than being dropped, so loops over getK3 have to allow for it.
     */
    public static class K3Entity{
        private String cycle;
        private String issue;
        private String name;
        private String time;
        private String game;
        private List<String> numbers;

        public String getCycle() {
            return cycle;
        }
        public String getIssue() {
            return issue;
        }
        public String getName() {
            return name;
        }
        public String getTime() {
            return time;
        }
        public String getGame() {
            return game;
        }
        public List<String> getNumbers() {
            return numbers;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }
        public void setIssue(String issue) {
            this.issue = issue;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setTime(String time) {
            this.time = time;
        }
        public void setGame(String game) {
            this.game = game;
        }
        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }
    }

    /**
     * Element type of the klsf list. It shares all six fields with K3Entity and SscEntity but no
     * supertype, so a list of one type cannot be passed where a list of another is expected.
     */
    public static class KlsfEntity{
        private String cycle;
        private String issue;
        private String name;
        private String time;
        private String game;
        private List<String> numbers;

        public String getCycle() {
            return cycle;
        }
        public String getIssue() {
            return issue;
        }
        public String getName() {
            return name;
        }
        public String getTime() {
            return time;
        }
        public String getGame() {
            return game;
        }
        public List<String> getNumbers() {
            return numbers;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }
        public void setIssue(String issue) {
            this.issue = issue;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setTime(String time) {
            this.time = time;
        }
        public void setGame(String game) {
            this.game = game;
        }
        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }
    }

    /**
     * Element type of the ssc list. An element missing its numbers key yields an instance whose
     * getNumbers returns null, while other elements of the same list may still carry lists.
     */
    public static class SscEntity{
        private String cycle;
        private String issue;
        private String name;
        private String time;
        private String game;
        private List<String> numbers;

        public String getCycle() {
            return cycle;
        }
        public String getIssue() {
            return issue;
        }
        public String getName() {
            return name;
        }
        public String getTime() {
            return time;
        }
        public String getGame() {
            return game;
        }
        public List<String> getNumbers() {
            return numbers;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }
        public void setIssue(String issue) {
            this.issue = issue;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setTime(String time) {
            this.time = time;
        }
        public void setGame(String game) {
            this.game = game;
        }
        /**
         * Replaces the whole list reference. To change single values, callers instead edit the
         * list returned by getNumbers, which changes what this instance holds as well.
         */
        public void setNumbers(List<String> numbers) {
            this.numbers = numbers;
        }
    }
}
