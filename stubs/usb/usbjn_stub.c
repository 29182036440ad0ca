/*
 * STAND-IN for the instrument's native USB library, not the real driver. It implements the eight
 * native methods of my.prirorix.eobjs.UsbJn by relaying each instruction line over TCP to a
 * stand-in instrument (stubs/device/StandInDevice.java) at the address in the environment
 * variable PRIRORIX_USB_DEVICE, e.g. 127.0.0.1:9761. Unset or unreachable, no USB device is
 * attached. The Maven build compiles it into target/native under the file name UsbJn loads.
 */
#include <errno.h>
#include <jni.h>
#include <netdb.h>
#include <netinet/in.h>
#include <netinet/tcp.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <unistd.h>

#define REPLY_MAX 300000

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int sock = -1;
static char reply[REPLY_MAX];

static void disconnect(void)
{
	if (sock >= 0)
		close(sock);
	sock = -1;
}

static int connect_device(void)
{
	const char *address = getenv("PRIRORIX_USB_DEVICE");
	char host[256];
	const char *colon;
	struct addrinfo hints, *res, *ai;
	struct timeval tv = {3, 0};
	int one = 1;

	if (sock >= 0)
		return 0;
	if (address == NULL || (colon = strrchr(address, ':')) == NULL || colon - address >= (long) sizeof(host))
		return -1;
	memcpy(host, address, colon - address);
	host[colon - address] = '\0';
	memset(&hints, 0, sizeof(hints));
	hints.ai_socktype = SOCK_STREAM;
	if (getaddrinfo(host, colon + 1, &hints, &res) != 0)
		return -1;
	for (ai = res; ai != NULL; ai = ai->ai_next) {
		sock = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
		if (sock < 0)
			continue;
		setsockopt(sock, SOL_SOCKET, SO_RCVTIMEO, &tv, sizeof(tv));
		setsockopt(sock, IPPROTO_TCP, TCP_NODELAY, &one, sizeof(one));
		if (connect(sock, ai->ai_addr, ai->ai_addrlen) == 0)
			break;
		disconnect();
	}
	freeaddrinfo(res);
	return sock >= 0 ? 0 : -1;
}

/*
 * Sends one line and reads one reply line, empty or not, into reply; -1 when the instrument cannot
 * be reached, -2 when it took the line but gave no reply in time.
 */
static int exchange_once(const char *line)
{
	size_t len = strlen(line), n = 0;
	char c, *out = malloc(len + 2);
	ssize_t written, got;

	if (connect_device() != 0) {
		free(out);
		return -1;
	}
	memcpy(out, line, len);
	out[len] = '\n';
	written = write(sock, out, len + 1);
	free(out);
	if (written != (ssize_t) (len + 1)) {
		disconnect();
		return -1;
	}
	while (1) {
		if ((got = read(sock, &c, 1)) != 1) {
			int timed_out = got < 0 && (errno == EAGAIN || errno == EWOULDBLOCK);

			disconnect();
			return timed_out ? -2 : -1;
		}
		if (c == '\n')
			break;
		if (c != '\r' && c != '\0' && n < REPLY_MAX - 1)
			reply[n++] = c;
	}
	reply[n] = '\0';
	return 0;
}

/* Sends the line again, once, only when a stale connection did not take it. */
static int exchange(const char *line)
{
	int result = exchange_once(line);

	if (result != -1)
		return result;
	return exchange_once(line);
}

/* Field (0-based) of the comma separated identity reply, or "" */
static void idn_field(int field, char *out, size_t size)
{
	char *p = reply, *end;
	int i;

	out[0] = '\0';
	for (i = 0; i < field && p != NULL; i++) {
		p = strchr(p, ',');
		if (p != NULL)
			p++;
	}
	if (p == NULL)
		return;
	end = strchr(p, ',');
	snprintf(out, size, "%.*s", (int) (end ? end - p : (long) strlen(p)), p);
}

static jstring result(JNIEnv *env, const char *text)
{
	return (*env)->NewStringUTF(env, text);
}

/* Copies a Java string into a new C string; the caller frees it. */
static char *cstring(JNIEnv *env, jstring s)
{
	const char *chars;
	char *copy;

	if (s == NULL)
		return strdup("");
	chars = (*env)->GetStringUTFChars(env, s, NULL);
	copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return copy;
}

/* "MODEL,SERIAL" of the attached instrument, or FAILEDG */
JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_getListUsb(JNIEnv *env, jobject obj, jstring manuf, jstring device)
{
	char model[100], serial[100], row[210];

	pthread_mutex_lock(&lock);
	strcpy(row, "FAILEDG");
	if (exchange(":IDN?") == 0) {
		idn_field(1, model, sizeof(model));
		idn_field(2, serial, sizeof(serial));
		if (model[0] != '\0' && serial[0] != '\0')
			snprintf(row, sizeof(row), "%s,%s", model, serial);
	}
	pthread_mutex_unlock(&lock);
	return result(env, row);
}

JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_openDeviceUsb(JNIEnv *env, jobject obj, jstring manuf, jstring device, jstring serial_num)
{
	char model[100], serial[100];
	char *wanted_model = cstring(env, device), *wanted_serial = cstring(env, serial_num);
	const char *answer = "FAILEDO";

	pthread_mutex_lock(&lock);
	if (exchange(":IDN?") == 0) {
		idn_field(1, model, sizeof(model));
		idn_field(2, serial, sizeof(serial));
		if (strcmp(model, wanted_model) == 0 && strcmp(serial, wanted_serial) == 0)
			answer = "SUCCESSO";
	}
	pthread_mutex_unlock(&lock);
	free(wanted_model);
	free(wanted_serial);
	return result(env, answer);
}

JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_writeUsb(JNIEnv *env, jobject obj, jstring serialnum, jstring value, jstring instruction, jint n)
{
	char *v = cstring(env, value), *ins = cstring(env, instruction);
	char *line = malloc(strlen(v) + strlen(ins) + 1);
	jstring answer;

	strcpy(line, ins);
	strcat(line, v);
	pthread_mutex_lock(&lock);
	answer = result(env, exchange(line) == 0 ? reply : "FAILEDW");
	pthread_mutex_unlock(&lock);
	free(line);
	free(v);
	free(ins);
	return answer;
}

/* The digits of the identity's firmware field, e.g. "3.40" gives "340" */
JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_getVersionD(JNIEnv *env, jobject obj, jstring serialnum)
{
	char fw[100], digits[100];
	int i, n = 0;

	pthread_mutex_lock(&lock);
	fw[0] = '\0';
	if (exchange(":IDN?") == 0)
		idn_field(3, fw, sizeof(fw));
	pthread_mutex_unlock(&lock);
	for (i = 0; fw[i] != '\0'; i++)
		if (fw[i] >= '0' && fw[i] <= '9')
			digits[n++] = fw[i];
	if (n == 0)
		digits[n++] = '0';
	digits[n] = '\0';
	return result(env, digits);
}

/* Sends the list as a count, then one line per point: "<prefix><i>,<field>,<field>..." */
static const char *write_list(const char *prefix, char **columns, int ncolumns)
{
	char *saves[3], *fields[3], line[400];
	int count = 0, i;
	const char *p;

	for (p = columns[0]; *p != '\0'; p++)
		if (*p == '|')
			count++;
	if (columns[0][0] != '\0')
		count++;
	snprintf(line, sizeof(line), "%sPTS:%d", prefix, count);
	if (exchange(line) != 0)
		return "FAILEDW";
	for (i = 0; i < ncolumns; i++)
		fields[i] = strtok_r(columns[i], "|", &saves[i]);
	for (i = 1; i <= count; i++) {
		int c, len = snprintf(line, sizeof(line), "%s%d", prefix, i);
		for (c = 0; c < ncolumns; c++) {
			len += snprintf(line + len, sizeof(line) - len, ",%s", fields[c] ? fields[c] : "0");
			if (fields[c])
				fields[c] = strtok_r(NULL, "|", &saves[c]);
		}
		if (exchange(line) != 0)
			return "FAILEDW";
	}
	return "SUCCESSW";
}

JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_writeWideBandUsb(JNIEnv *env, jobject obj, jstring serialnum, jstring freqs, jstring powers, jstring dwells)
{
	char *columns[3] = {cstring(env, freqs), cstring(env, powers), cstring(env, dwells)};
	const char *answer;

	pthread_mutex_lock(&lock);
	answer = write_list(":MOD:LIST:WIDE:", columns, 3);
	pthread_mutex_unlock(&lock);
	free(columns[0]);
	free(columns[1]);
	free(columns[2]);
	return result(env, answer);
}

JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_writeNarrowBandUsb(JNIEnv *env, jobject obj, jstring serialnum, jstring freqs, jstring dwells)
{
	char *columns[2] = {cstring(env, freqs), cstring(env, dwells)};
	const char *answer;

	pthread_mutex_lock(&lock);
	answer = write_list(":MOD:LIST:NARROW:", columns, 2);
	pthread_mutex_unlock(&lock);
	free(columns[0]);
	free(columns[1]);
	return result(env, answer);
}

/* The instrument's reply to the query, or "" when it cannot be reached */
JNIEXPORT jstring JNICALL Java_my_prirorix_eobjs_UsbJn_readUsb(JNIEnv *env, jobject obj, jstring serialnum, jstring instruction, jint n)
{
	char *ins = cstring(env, instruction);
	jstring answer;

	pthread_mutex_lock(&lock);
	answer = result(env, exchange(ins) == 0 ? reply : "");
	pthread_mutex_unlock(&lock);
	free(ins);
	return answer;
}

JNIEXPORT void JNICALL Java_my_prirorix_eobjs_UsbJn_closeUsb(JNIEnv *env, jobject obj)
{
	pthread_mutex_lock(&lock);
	disconnect();
	pthread_mutex_unlock(&lock);
}
