/*
 * STAND-IN INSTRUMENT, not the real signal generator. It answers each text line the program sends
 * on TCP (port 9760 by default) with one reply line, keeping a small state: a set command stores
 * its value and the matching query returns it; *SAV and *RCL keep and restore a snapshot, *RST
 * (code 28 on non-module models) returns to the start values; the wide and narrow lists are
 * written and read point by point; ":IDN?" gives the identity. With --udp it also answers the
 * UDP discovery broadcast on port 30303. Run it without a build step:
 *
 *   java stubs/device/StandInDevice.java [--model HSM6001B] [--serial 100001] [--fw 3.40]
 *                                        [--bind 127.0.0.1] [--port 9760] [--udp]
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInDevice {

	/**
	 * Query key (the query without its "?") and its value after *RST. Set commands are the key,
	 * ":" and the value. Two-hex-digit keys are the codes of non-module models. Limits have at
	 * least two digits, as the program reads them.
	 */
	static final String[][] TABLE = {
		{":FREQ", "1000.000000 MHz"}, {":FREQ:MIN", "10.000000 MHz"}, {":FREQ:MAX", "6000.000000 MHz"},
		{":PWR", "0.00 dBm"}, {":PWR:MAX", "15.00 dBm"}, {":PWR:MIN", "-110.00 dBm"}, {":PWR:RF", "OFF"},
		{":PHASE", "0.0 deg"}, {":PHASE:MIN", "0.0 deg"}, {":PHASE:MAX", "359.9 deg"},
		{":REF", "INT"}, {":MOD:MODE", "OFF"},
		{":MOD:FM:DEV", "1.000 kHz"}, {":MOD:FM:DEV:MAX", "20.000 kHz"},
		{":MOD:AM:DEPTH", "50%"}, {":MOD:AM:DEPTH:MAX", "95%"},
		{":MOD:PM:DEV", "45 deg"}, {":MOD:PM:DEV:MAX", "180 deg"},
		{":MOD:PULSE:WIDTH", "10.0 us"}, {":MOD:PULSE:WIDTH:MAX", "1000.0 us"},
		{":MOD:PULSE:REP", "20.0 us"}, {":MOD:PULSE:REP:MAX", "10000.0 us"},
		{":MOD:PULSE:NUM", "5"}, {":MOD:PULSE:NUM:MAX", "65535"},
		{":MOD:SWEEP:FREQ:START", "100.000000 MHz"}, {":MOD:SWEEP:FREQ:STOP", "1000.000000 MHz"},
		{":MOD:SWEEP:FREQ:TRIG", "FREE"}, {":MOD:SWEEP:FREQ:DIR", "UP"},
		{":MOD:SWEEP:FREQ:PTS", "101"}, {":MOD:SWEEP:FREQ:PTS:MAX", "65535"}, {":MOD:SWEEP:FREQ:PTS:MIN", "02"},
		{":MOD:SWEEP:FREQ:DWL", "100 ms"}, {":MOD:SWEEP:FREQ:DWL:MIN", "10 ms"},
		{":MOD:SWEEP:FREQ:DWL:MAX", "10000000 ms"},
		{":MOD:MODE:LIST:WIDE", "FREE"}, {":MOD:MODE:LIST:NARROW", "FREE"},
		{":MOD:LIST:WIDE:DWL", "1000 us"}, {":MOD:LIST:WIDE:DWL:MIN", "120 us"},
		{":MOD:LIST:WIDE:DWL:MAX", "99999999 us"},
		{":MOD:LIST:NARROW:DWL", "1000 us"}, {":MOD:LIST:NARROW:DWL:MIN", "11 us"},
		{":MOD:LIST:NARROW:DWL:MAX", "99999999 us"},
		{"00", "00"}, {"01", "00100000000000"}, {"02", "0000"}, {"03", "0000"}, {"05", "00"},
		{"06", "00"}, {"10", "00100000000000"}, {"11", "01000000000000"}, {"12", "00101"},
		{"13", "00000100"}, {"21", "001000"}, {"22", "050"}, {"23", "045"}, {"24", "00"},
		{"25", "00"}, {"3D", "1"}, {"41", "00"}, {"42", "00001000"}, {"43", "00"}, {"45", "00001000"},
	};
	static final String[] WIDE_POINTS = {"1000.000000 MHz,5.00,10000 us", "2000.000000 MHz,-5.00,20000 us"};
	static final String[] NARROW_POINTS = {"1000.000000 MHz,10000 us", "1000.100000 MHz,20000 us"};

	static final Pattern LIST_SET = Pattern.compile(":MOD:LIST:(WIDE|NARROW):(\\d+),([^,]+),(.*)");
	static final Pattern LIST_COUNT = Pattern.compile(":MOD:LIST:(WIDE|NARROW):PTS:(\\d+)");
	static final Pattern LIST_GET = Pattern.compile(":MOD:LIST:(WIDE|NARROW)\\?(\\d+)");
	static final Pattern NUMBER_UNIT = Pattern.compile("([-+]?[0-9.]+)\\s*(.*)");

	String model = "HSM6001B";
	String serial = "100001";
	String firmware = "3.40";
	Map<String, String> state;
	Map<String, List<String>> lists;
	Map<String, String> savedState;
	Map<String, List<String>> savedLists;

	public static void main(String[] args) throws IOException {
		StandInDevice device = new StandInDevice();
		String bind = "127.0.0.1";
		int port = 9760;
		boolean udp = false;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--model"))
				device.model = args[++i];
			else if (args[i].equals("--serial"))
				device.serial = args[++i];
			else if (args[i].equals("--fw"))
				device.firmware = args[++i];
			else if (args[i].equals("--bind"))
				bind = args[++i];
			else if (args[i].equals("--port"))
				port = Integer.parseInt(args[++i]);
			else if (args[i].equals("--udp"))
				udp = true;
			else {
				System.err.println("unknown option " + args[i]);
				System.exit(2);
			}
		}
		device.reset();
		ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(bind));
		if (udp)
			device.startDiscovery();
		System.out.println("stand-in " + device.model + "-" + device.serial + " FW " + device.firmware
				+ " on " + bind + ":" + port + (udp ? ", discovery on UDP 30303" : ""));
		while (true) {
			Socket client = server.accept();
			new Thread(() -> device.serve(client)).start();
		}
	}

	synchronized void reset() {
		state = new HashMap<String, String>();
		for (String[] row : TABLE)
			state.put(row[0], row[1]);
		lists = new HashMap<String, List<String>>();
		lists.put("WIDE", new ArrayList<String>(List.of(WIDE_POINTS)));
		lists.put("NARROW", new ArrayList<String>(List.of(NARROW_POINTS)));
	}

	void serve(Socket client) {
		try {
			client.setTcpNoDelay(true);
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), "ISO-8859-1"));
			OutputStream out = client.getOutputStream();
			String line;
			while ((line = in.readLine()) != null) {
				String reply = answer(line.replace("\u0000", "").trim());
				out.write((reply + "\r\n").getBytes("ISO-8859-1"));
				out.flush();
			}
		} catch (IOException e) {
		} finally {
			try {
				client.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * The first field starts with the prefix that Options.setVersionRead looks for, so a version
	 * read over USB finds the firmware in the fourth field.
	 */
	String idn() {
		return "Holz," + model + "," + serial + "," + firmware + "," + model + "-" + serial;
	}

	/**
	 * One reply line for one command line.
	 */
	synchronized String answer(String line) {
		Matcher m;
		if (line.endsWith(":IDN?"))
			return idn();
		if (line.equals(":COMM:VER?"))
			return "COMM Ver 1.00";
		if (line.equals(":COMM:READY?"))
			return "Ready";
		if (line.equals("*RST") || line.startsWith("28")) {
			reset();
			return "OK";
		}
		if (line.equals("*SAV")) {
			savedState = new HashMap<String, String>(state);
			savedLists = copyLists(lists);
			return "OK";
		}
		if (line.equals("*RCL")) {
			if (savedState != null) {
				state = new HashMap<String, String>(savedState);
				lists = copyLists(savedLists);
			}
			return "OK";
		}
		if (line.equals(":READWIDELIST?"))
			return String.join("|", lists.get("WIDE"));
		if (line.equals(":READNARROWLIST?"))
			return String.join("|", lists.get("NARROW"));
		if ((m = LIST_COUNT.matcher(line)).matches()) {
			List<String> list = lists.get(m.group(1));
			int count = Integer.parseInt(m.group(2));
			while (list.size() > count)
				list.remove(list.size() - 1);
			while (list.size() < count)
				list.add(m.group(1).equals("WIDE") ? "0.000000 MHz,0.00,0 us" : "0.000000 MHz,0 us");
			return "OK";
		}
		if (line.equals(":MOD:LIST:WIDE:PTS?"))
			return Integer.toString(lists.get("WIDE").size());
		if (line.equals(":MOD:LIST:NARROW:PTS?"))
			return Integer.toString(lists.get("NARROW").size());
		if ((m = LIST_GET.matcher(line)).matches()) {
			List<String> list = lists.get(m.group(1));
			int index = Integer.parseInt(m.group(2));
			return (index >= 1 && index <= list.size()) ? list.get(index - 1) : "ERR";
		}
		if ((m = LIST_SET.matcher(line)).matches()) {
			List<String> list = lists.get(m.group(1));
			int index = Integer.parseInt(m.group(2));
			if (index < 1 || index > list.size())
				return "ERR";
			// "<freq>kHz,<power>,<dwell us>" or "<freq>kHz,<dwell us>" is kept as the device
			// reads it back: "<freq> kHz,<power>,<dwell> us".
			String point = withSpace(m.group(3));
			String[] rest = m.group(4).split(",", -1);
			if (m.group(1).equals("WIDE"))
				point = point + "," + rest[0] + "," + (rest.length > 1 ? rest[1] : "0") + " us";
			else
				point = point + "," + rest[0] + " us";
			list.set(index - 1, point);
			return "OK";
		}
		if (line.matches("[0-9A-F]{2}"))
			return state.containsKey(line) ? state.get(line) : "ERR";
		if (line.matches("[0-9A-F]{2}.+")) {
			state.put(line.substring(0, 2), line.substring(2));
			return "OK";
		}
		if (line.endsWith("?")) {
			String value = state.get(line.substring(0, line.length() - 1));
			return value != null ? value : "ERR";
		}
		String key = null;
		for (String k : state.keySet())
			if (line.startsWith(k + ":") && (key == null || k.length() > key.length()))
				key = k;
		if (key == null)
			return "ERR";
		String value = line.substring(key.length() + 1);
		if (key.startsWith(":MOD:MODE:LIST:") && value.equals("LIST"))
			value = "TRIGGER LIST";
		state.put(key, value);
		return "OK";
	}

	static String withSpace(String numberAndUnit) {
		Matcher m = NUMBER_UNIT.matcher(numberAndUnit);
		return m.matches() && m.group(2).length() > 0 ? m.group(1) + " " + m.group(2) : numberAndUnit;
	}

	static Map<String, List<String>> copyLists(Map<String, List<String>> from) {
		Map<String, List<String>> copy = new HashMap<String, List<String>>();
		for (Map.Entry<String, List<String>> e : from.entrySet())
			copy.put(e.getKey(), new ArrayList<String>(e.getValue()));
		return copy;
	}

	/**
	 * Answers every discovery packet on UDP 30303 with "MODEL-SERIAL\r\n..." of at least 36
	 * bytes, twice, since the program drops the first packet it receives.
	 */
	void startDiscovery() throws IOException {
		DatagramSocket socket = new DatagramSocket(30303);
		Thread t = new Thread(() -> {
			byte[] buf = new byte[100];
			while (true) {
				try {
					DatagramPacket packet = new DatagramPacket(buf, buf.length);
					socket.receive(packet);
					String text = new String(packet.getData(), 0, packet.getLength(), "ISO-8859-1");
					if (!text.startsWith("Discovery"))
						continue;
					StringBuilder reply = new StringBuilder(model + "-" + serial + "\r\n00-00-00-00-00-01\r\n");
					while (reply.length() < 36)
						reply.append(' ');
					byte[] bytes = reply.toString().getBytes("ISO-8859-1");
					for (int i = 0; i < 2; i++)
						socket.send(new DatagramPacket(bytes, bytes.length, packet.getAddress(), packet.getPort()));
				} catch (IOException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
	}
}
