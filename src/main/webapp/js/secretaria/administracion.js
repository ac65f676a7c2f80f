/* Secretaria del campus, de la organizacion y del aula: funciones de sus paginas. */

/* Carga de alumnos desde un archivo: el paso pedido y el envio. */
function setearAccion_y_RealizaSubmit(accion, formulario) {
	formulario.Accion.value = accion;
	formulario.submit();
}

/* Configuracion del aula: la inscripcion online, su clave y sus comisiones. */
function manejarCamposInscripcion(formulario) {
	$('#divInscripcionOnLine').toggle(formulario.ComboEstadoActualAula.value == 'Activa');
}

function habilitarIngresoDeCodigo(casilla) {
	$('#divCheckboxInscOnlineCodigo').toggle(casilla.checked);
}

function habilitarIngresoDeDatosComision(casilla, cantidadComisiones) {
	$('#cupo_comisiones').toggle(casilla.checked);
	$('#divCheckboxInscOnlineCantComision').toggle(casilla.checked && cantidadComisiones > 1);
}

function acentarCambiosInscripcionOnLine(pagina, formulario) {
	if (formulario.reportValidity())
		realizaSubmit(pagina, formulario);
}

/* Mensaje al ingresar: hace falta el titulo; el texto del editor viaja en el campo mensajeLogueo. */
function agregandoMensajeLogueo(nombreTitulo, nombreContenido, formulario) {
	if (!formulario.reportValidity())
		return;
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	formulario.mensajeLogueo.value = formulario.editorCKE.value;
	formulario.submit();
}

/* Muestra el mensaje de ingreso pendiente. */
function activarPopupMensajeIngreso() {
	$('#basic-modal-content').modal('show');
}

/* Administracion de la plataforma: en linea no se eligen horas; fuera de linea, solo la de subida. */
function manejarCamposAdministracion(formulario) {
	var estado = formulario.ComboEstadoActualAula.value;
	formulario.HoraBajada.disabled = (estado != 'OnBajada');
	formulario.HoraSubida.disabled = (estado == 'OnLine');
}

function acentarCambiosAdministracion(pagina, formulario) {
	manejarCamposAdministracion(formulario);
	if ((!formulario.HoraBajada.disabled && formulario.HoraBajada.value == '') || (!formulario.HoraSubida.disabled && formulario.HoraSubida.value == '')) {
		alert('Ingrese las horas de bajada y de subida.');
		return;
	}
	realizaSubmit(pagina, formulario);
}

/* Datos criticos entre las fechas elegidas. */
function buscarDatosCriticos(pagina) {
	$.post(pagina, $('#datosBusqueda').serialize(), function(html) {
		$('#datosCriticosActualizar').replaceWith(html);
	});
}

function actualizarCalendarioDatosCriticos(pagina) {
	$('#divVerCalendario').load(pagina, $('#datosBusqueda').serializeArray());
}

/* Datos generales: numeros donde el servidor lee numeros; el saludo del editor viaja en saludoMailGenerico. */
function verificarDaosGenerales() {
	var f = document.getElementById('notificacionPersonal');
	var numeros = ['maxConeccionesMysql', 'minutosMaxInactiveInterval', 'accesosSimultaneosEvaluacion', 'accesosSimultaneosSalasDeGrabacion'];
	for (var i = 0; i < numeros.length; i++)
		if (!/^\d+$/.test($.trim(f[numeros[i]].value))) {
			alert('Ingrese un numero en ' + numeros[i] + '.');
			f[numeros[i]].focus();
			return false;
		}
	if (window.CKEDITOR)
		for (var editor in CKEDITOR.instances)
			CKEDITOR.instances[editor].updateElement();
	f.saludoMailGenerico.value = f.editorCKE.value;
	return true;
}

/* Notificaciones del campus y de las organizaciones. */
function habilitarNotificaciones(formulario) {
	formulario.submit();
}

/* Busquedas de aulas y de usuarios: las organizaciones del tipo elegido y el anio del historial. */
function mostrarOrganizaciones() {
	var tipo = $('#busquedaTipoAula');
	tipo.find('option').each(function() {
		$(document.getElementById(this.value)).hide();
	});
	$(document.getElementById(tipo.val())).show();
}

function mostrarAnioHistorial() {
	$('#select_anioHist').toggle($('#busquedaTipoAulaAH').val() == 'Historicas');
}

function buscarAulas(formulario, pagina) {
	$('#progreso').show();
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#tablaBusquedaAulas').html(html);
	});
}

function mostrarBusquedaAula() {
	$('#busqueda_aula').toggle($('#buscarPorAula').prop('checked'));
}

function buscarUsuariosTipoUsuario(formulario, pagina) {
	$('#progreso').show();
	$.post(pagina, $(formulario).serialize(), function(html) {
		$('#tablaBusquedaUsuarios').html(html);
	});
}

/* Nombres de los tipos de usuario en cada organizacion. */
function enviarEdicionNombres() {
	var formulario = document.getElementById('formEditarNombresTUsr');
	if (formulario.reportValidity())
		formulario.submit();
}

/* Reporte de errores: busca entre las fechas o elimina un reporte y vuelve a listar. */
function actualizarTablaErroresBusqueda(pagina) {
	$.post(pagina, $('#busquedaErrores').serialize(), function(html) {
		$('#divTablaActualizar').replaceWith(html);
	});
}

/* Gestionar usuarios: guarda los datos de la persona; un correo nuevo debe estar libre. */
function VerificarEmailYGuardar(paginaAjax, login, emailActual, idPersona) {
	var formulario = document.getElementById('perfil');
	if (!formulario.reportValidity())
		return;
	var guardar = function() {
		$.post(paginaAjax + '?ajaxInvocadoPor=SecretariaCampus&ajaxSubseccion=GestionarUsuarios&ajaxAccion=Modificar&idPersonaGestionar=' + idPersona,
			$(formulario).serialize(), function(html) {
				$('#DatosPersona').html(html);
			});
	};
	if (formulario.email.value == emailActual) {
		guardar();
		return;
	}
	$('#email_resultado_disponibilidad').load(paginaAjax + '?verifEmail=' + encodeURIComponent(formulario.email.value), function() {
		if ($('#controlMail').val() == 'valido')
			guardar();
	});
}

/* Gestion de la organizacion: quita el logo al guardar. */
function eliminarLogoOrganizacion(idAula) {
	if (!confirm('Desea eliminar el logo de la organizacion?'))
		return;
	var campo = document.getElementsByName('idAulaElimLogo')[0];
	campo.value = idAula;
	campo.form.submit();
}

/* Asignar una persona a aulas: las comisiones del aula elegida, otra aula y el envio. */
function actualizarComisiones(pagina, nro, combo) {
	$.post(pagina, {idAulaSel: combo.value}, function(html) {
		$('#Comisiones_' + nro).replaceWith(html);
	});
}

function agregarNuevaAula(pagina, nro) {
	$('#AulaNueva_' + nro).load(pagina, function() {
		document.getElementById('asignarPersona').cantidadAulas.value = nro;
	});
}

function realizaSubmitAsignarUsuario(formulario) {
	if (formulario.input_usr.value == '') {
		alert('Seleccione la persona.');
		return;
	}
	formulario.submit();
}

/* La casilla "Todas" tilda o destilda las comisiones de su fila. */
function seleccionComisiones(indice) {
	$("input[name='comisiones" + indice + "']").prop('checked', $('#todasComisiones' + indice).prop('checked'));
}

/* Equipo docente del aula: guarda las personas elegidas para cada rol y sus comisiones. */
function cargaDatosYRealizaSubmit(pagina, formulario) {
	realizaSubmit(pagina, formulario);
}

function cargaDatosAsigUsrComisiones_realizaSubmit(pagina, formulario) {
	realizaSubmit(pagina, formulario);
}
