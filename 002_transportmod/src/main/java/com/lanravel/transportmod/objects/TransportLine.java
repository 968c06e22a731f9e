/*
 * Holds one transport line's number, type code, end points, two stop lists, service counts for
 * each kind of day, schedule text, author and several flags, and turns them into and back from one
 * line of text separated by '>'. `asString` writes nineteen fields in a fixed order, and `format`
 * reads them back by fixed position, so the two methods must be changed together. Only the id is
 * fixed at construction; every other value has a setter.
 */
package com.lanravel.transportmod.objects;

public class TransportLine {

    private boolean operating24h,suspended,free,loop;
    private String author,nr,type,start,end,stopsA,stopsB,schedule;
    private int lineType;
    private final int id;
    /**
     * `format` leaves these counts at -1 when their numbers fail to parse.
     */
    private int workdays,rushHour,saturdays,sundays,night;

    /**
     * The parameter order differs from the text order used by `asString` and `format`; `h24` sets
     * `operating24h`.
     */
    public TransportLine(int lineType,int id,String nr, String type, String start, String end, String stopsA, String stopsB, boolean h24,
                         int workdays,int rushHour,int saturdays,int sundays,int night,String schedule,boolean suspended,boolean free,boolean loop,String author){
        this.setOperating24h(h24);
        this.setSuspended(suspended);
        this.setNr(nr);
        this.setType(type);
        this.setStart(start);
        this.setEnd(end);
        this.setStopsA(stopsA);
        this.setStopsB(stopsB);
        this.id=id;
        this.setWorkdays(workdays);
        this.setRushHour(rushHour);
        this.setSaturdays(saturdays);
        this.setSundays(sundays);
        this.setNight(night);
        this.setLineType(lineType);
        this.setFree(free);
        this.setLoop(loop);
        this.setSchedule(schedule);
        this.setAuthor(author);
    }

    public boolean isOperating24h() {
        return operating24h;
    }

    public void setOperating24h(boolean operating24h) {
        this.operating24h = operating24h;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStopsB() {
        return stopsB;
    }

    public void setStopsB(String stopsB) {
        this.stopsB = stopsB;
    }

    public String getStopsA() {
        return stopsA;
    }

    public void setStopsA(String stopsA) {
        this.stopsA = stopsA;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public int getId() {
        return id;
    }

    public int getWorkdays() {
        return workdays;
    }

    public void setWorkdays(int workdays) {
        this.workdays = workdays;
    }

    public int getRushHour() {
        return rushHour;
    }

    public void setRushHour(int rushHour) {
        this.rushHour = rushHour;
    }

    public int getSaturdays() {
        return saturdays;
    }

    public void setSaturdays(int saturdays) {
        this.saturdays = saturdays;
    }

    public int getSundays() {
        return sundays;
    }

    public void setSundays(int sundays) {
        this.sundays = sundays;
    }

    public int getNight() {
        return night;
    }

    public void setNight(int night) {
        this.night = night;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isLooping() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Field order is `nr`, `lineType`, the 24h, suspended and free flags, start, end, `stopsA`,
     * `stopsB`, type, id, the five counts, schedule, loop, author. A null String field is written
     * as the text null and reads back as that text, not as null.
     */
    public static String asString(TransportLine line) {
        String s = "";
        s+=line.nr+">";
        s+=line.lineType+">";
        s+=(line.operating24h?"T>":"F>");
        s+=(line.suspended?"T>":"F>");
        s+=(line.free?"T>":"F>");
        s+=line.start+">";
        s+=line.end+">";
        s+=line.stopsA+">";
        s+=line.stopsB+">";
        s+=line.type+">";
        s+=line.id+">";
        s+=line.workdays+">";
        s+=line.rushHour+">";
        s+=line.saturdays+">";
        s+=line.sundays+">";
        s+=line.night+">";
        s+=line.schedule+">";
        s+=(line.loop?"T>":"F>");
        s+=line.author;
        return s;
    }

    /**
     * Positions are fixed, so a '>' inside any text field, such as a stop list, shifts every later
     * field and scrambles the result.
     */
    public static TransportLine format(String value) {
        String[] s = value.split(">");
        String nr=s[0];
        int lineType=-1;
        // Any flag value other than exactly T reads as false.
        boolean operating24h=s[2].equals("T"),suspended=s[3].equals("T"),free=s[4].equals("T");
        // These reads sit outside any try block, so text with fewer than eighteen pieces throws
        // out of `format`.
        String start=s[5],end=s[6],stopsA=s[7],stopsB=s[8],type=s[9],schedule=s[16];
        String author="";
        boolean loop=s[17].equals("T");
        int id=-1,workdays=-1,rushHour=-1,saturdays=-1,sundays=-1,night=-1;

        // All six numbers share one try block, so the first one that fails stops the rest. For
        // example, a bad `s[11]` keeps `lineType` and id but leaves workdays through night at -1.
        try{lineType=Integer.parseInt(s[1]);
            id=Integer.parseInt(s[10]);
            workdays=Integer.parseInt(s[11]);
            rushHour=Integer.parseInt(s[12]);
            saturdays=Integer.parseInt(s[13]);
            sundays=Integer.parseInt(s[14]);
            night=Integer.parseInt(s[15]);}catch(Exception e){}
        // the author field may be missing in older entries
        try{author=s[18];}catch(Exception e){}
        return new TransportLine(lineType,id,nr,type,start,end,stopsA,stopsB,operating24h,
                workdays,rushHour,saturdays,sundays,night,schedule,suspended,free,loop,author);
    }


}
